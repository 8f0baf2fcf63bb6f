/*
 * Holds one page of collected items with the total page count, read through getters.
 */
package com.elvora.car.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收藏: 商品和拼团商品
 */
public class MyCollectModel extends BaseModel {
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean implements Serializable {
        private String id;
        private String name;
        private String cover;
        private String memberprice;
        private String sales;
        /**
         * type is text, with no values defined in this class.
         */
        private String type;
        /**
         * These four fields are public and have no getters, so they are read directly, while the
         * six private fields above go through getters; one item type thus holds both field sets.
         */
        public String dashiPintuanId;
        public String title;
        public String zhutu;
        public String pintuanPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getMemberprice() {
            return memberprice;
        }

        public String getSales() {
            return sales;
        }

        public String getType() {
            return type;
        }
    }
}
