/*
 * A province and its cities, each city with its list of area names. The fields have no setters in
 * this class and are only read here. getPickerViewText returns the province name, so a picker
 * shows that name for this entry.
 */
package com.elvora.car.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * assets/province.json 的省份：省名、城市（城市名、地区名）
 */
public class CityJsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        // Same value as getName.
        return this.name;
    }

    /**
     * One city: its name and a list of area names.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
