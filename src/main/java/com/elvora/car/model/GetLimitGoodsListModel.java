/*
 * Holds a list of product summaries read through getters only; each item adds price, stock and
 * type to the usual id, name, cover, memberprice and sales.
 */
package com.elvora.car.model;

import java.util.List;

public class GetLimitGoodsListModel extends BaseModel {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * All fields are Strings, stock included, and there are no setters, so values stay as given
     * and stock needs parsing before any numeric check.
     */
    public static class DataListBean {
        private String id;
        private String name;
        private String cover;
        private String price;
        private String memberprice;
        private String sales;
        private String stock;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getMemberprice() {
            return memberprice;
        }

        public String getSales() {
            return sales;
        }

        public String getStock() {
            return stock;
        }

        public String getType() {
            return type;
        }
    }
}
