/*
 * Carries one page of a store's product list: totalPage and the items on it, each item a small
 * Serializable summary with id, name, cover, memberprice and sales, all of them settable.
 */
package com.elvora.car.model;

import java.io.Serializable;
import java.util.List;

public class GetGoodsListByStoreModel extends BaseModel {
    /**
     * An int, so it reads 0 when never assigned.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Declares Serializable and holds only String fields, so one item can go through Java
     * serialization on its own; prices and sales stay as text and must be parsed before any
     * arithmetic.
     */
    public static class DataListBean implements Serializable {
        private String id;
        private String name;
        private String cover;
        private String memberprice;
        private String sales;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(String memberprice) {
            this.memberprice = memberprice;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

    }
}
