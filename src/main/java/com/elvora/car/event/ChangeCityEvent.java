/*
 * Carries a province and city to subscribers; both are fixed when the event is built and exposed
 * only through getters.
 */
package com.elvora.car.event;

/**
 * 首页切换了城市
 */
public class ChangeCityEvent {
    private String province;
    private String city;

    public ChangeCityEvent(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
