/*
 * Category response shaped as a three-level tree. Each top-level entry holds second-level
 * categories in cate2List, and each of those holds its goods in goodsList. Every level is
 * Serializable, so a subtree can be passed whole. The price is kept as a string, so any arithmetic
 * on it must parse it first.
 */
package com.elvora.car.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分类
 */
public class ClassModel extends BaseModel {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {
        private String id;
        private String name;
        /**
         * Null until set; an entry with no second level leaves it null rather than empty unless
         * the data supplies a list.
         */
        private List<Cate2ListBean> cate2List;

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

        public List<Cate2ListBean> getCate2List() {
            return cate2List;
        }

        public void setCate2List(List<Cate2ListBean> cate2List) {
            this.cate2List = cate2List;
        }

        public static class Cate2ListBean implements Serializable {
            private String id;
            private String name;
            /**
             * Goods hang only from the second level; a top-level entry has no direct goods list.
             */
            private List<GoodsListBean> goodsList;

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

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Leaf goods entry with id, name, cover and price, all stored as strings.
             */
            public static class GoodsListBean implements Serializable {
                private String id;
                private String name;
                private String cover;
                /**
                 * A String here, while a cart line in GetCartListModel holds memberprice as a
                 * double. Code that moves a price between the two has to convert it, for example
                 * "19.90" to 19.9.
                 */
                private String memberprice;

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

            }

        }

    }
}
