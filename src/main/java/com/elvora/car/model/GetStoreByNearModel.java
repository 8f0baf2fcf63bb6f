/*
 * Holds one page of nearby stores with the total page count, each store carrying its ids, name,
 * icon, distance, integral value and a short nested list of goods. Every field at each level has a
 * setter, so the page and its stores can be changed in place after they are read.
 */
package com.elvora.car.model;

import java.util.List;

public class GetStoreByNearModel extends BaseModel {
    /**
     * An int, 0 until set.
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

    public static class DataListBean {
        /**
         * Both id and storeId are kept, each with its own getter and setter; nothing here ties one
         * to the other.
         */
        private String id;
        private String storeId;
        private String name;
        private String icon;
        /**
         * Distance is text kept as given, with no unit or number parsing here.
         */
        private String distance;
        private String integral;
        private List<GoodsListBean> goodsList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A goods preview within a store: only name, cover and memberprice, with no id, so an
         * entry can't be matched to a product by its own fields.
         */
        public static class GoodsListBean {
            private String name;
            private String cover;
            private String memberprice;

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
        }
    }
}
