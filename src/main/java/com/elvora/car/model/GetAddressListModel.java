/*
 * Response holding the saved delivery addresses. Each entry exposes its fields through getters
 * only, so its values come only from the parsed data.
 */
package com.elvora.car.model;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class GetAddressListModel extends BaseModel {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Serializable so that a chosen address can be passed to another screen in one extra.
     */
    public static class DataListBean implements Serializable {

        private String id;
        private String name;//收货人
        private String phone;
        private String province;
        private String city;
        private String town;
        private String address;//详细地址
        /**
         * A string flag, so it must be compared as the text "1", not as a number or a boolean.
         */
        private String isdefault;//1默认地址

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }

        public String getAddress() {
            return address;
        }

        public String getIsdefault() {
            return isdefault;
        }
    }
}
