/*
 * Holds one page of product summaries with the total page count; each item has id, name, cover,
 * memberprice and sales, readable but not settable.
 */
package com.elvora.car.model;

import java.util.List;

public class GetLongGoodsListModel extends BaseModel {
    /**
     * An int, so it reads 0 when never assigned, whereas every item field is a String.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String id;
        private String name;
        private String cover;
        private String memberprice;
        private String sales;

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
    }
}
