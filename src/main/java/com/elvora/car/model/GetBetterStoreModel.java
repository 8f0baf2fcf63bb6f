/*
 * Read-only response model: a list of groups, each with id, icon, name, an integral value and its
 * own goods list, where each goods entry has a cover, a member price and a name. There are no
 * setters or constructors, so the private fields can be filled only by reflection, as a JSON
 * mapper does.
 */
package com.elvora.car.model;

import java.util.List;

public class GetBetterStoreModel extends BaseModel {

    /**
     * Stays null unless the parsed payload filled it, so check for null before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String id;
        private String icon;
        private String name;
        private String integral;
        private List<GoodsListBean> goodsList;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        /**
         * The integral value is kept as text, so a caller must parse it before doing any
         * arithmetic.
         */
        public String getIntegral() {
            return integral;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            private String cover;
            private String memberprice;
            private String name;

            public String getCover() {
                return cover;
            }

            public String getMemberprice() {
                return memberprice;
            }

            public String getName() {
                return name;
            }
        }
    }
}
