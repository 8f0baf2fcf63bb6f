/*
 * Holds one page of a user's orders with the total page count; each order is a summary with its
 * status, store, amount, item count, delivery and tracking codes, and a nested list of its item
 * lines. Everything is read through getters only.
 */
package com.elvora.car.model;

import java.util.List;

public class GetOrderListModel extends BaseModel {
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
        private String orderNum;
        private int status;//1待付款 2待发货 3待收货 4待评价 5已完成 6退款中 7已退款 8已取消 9待取货
        private String storeName;
        private String orderMoney;
        /**
         * Count as an int, kept apart from the item lines; nothing here checks it against the size
         * of orderDetailsList.
         */
        private int number;
        private String flag;//1 已开发票
        private String sendType;
        private String expCode;
        private String expNo;
        /**
         * The item line type is nested inside the order summary; its fields are a subset of the
         * item fields in the order detail model, without ids or review data.
         */
        private List<OrderDetailsListBean> orderDetailsList;

        public String getId() {
            return id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public int getNumber() {
            return number;
        }

        public String getFlag() {
            return flag;
        }

        public String getSendType() {
            return sendType;
        }

        public String getExpCode() {
            return expCode;
        }

        public String getExpNo() {
            return expNo;
        }

        public List<OrderDetailsListBean> getOrderDetailsList() {
            return orderDetailsList;
        }
    
        /**
         * price stays a String and number an int, so a line total needs parsing first, e.g.
         * "25.50" with number 2 gives 51.0.
         */
        public static class OrderDetailsListBean {
            private String cover;
            private String name;
            private String price;
            private String skuName;
            private int number;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getNumber() {
            return number;
        }
        }
    }
}
