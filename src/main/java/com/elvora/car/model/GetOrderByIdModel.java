/*
 * Holds the full detail of one order: its number and status, the store, the buyer's contact and
 * address, delivery and tracking data, the money figures, payment type, a time for each stage and
 * the ordered items. The order-level fields are read-only, while each item has three setters so
 * review input (score, text and uploaded image links) can be written back onto the same item
 * objects.
 */
package com.elvora.car.model;

import java.util.List;

public class GetOrderByIdModel extends BaseModel {
    private String orderNum;
    /**
     * Status is an int while every other order field is a String, so it reads 0 when never
     * assigned.
     */
    private int status;
    private String storeId;
    private String storeName;
    private String logo;
    private String storeAddress;
    private String phone;
    private String userName;
    private String userPhone;
    private String address;
    private String sendType;//1自取 2快递 3物流 4送货上门
    private String sendName;
    private String sendPhone;
    private String expCode;
    private String expNo;
    /**
     * All amounts are text, so any arithmetic on them needs parsing first, e.g. "100.00" becomes
     * 100.0.
     */
    private String orderMoney;
    private String sendMoney;
    private String couponMoney;
    private String payType;//1微信 2支付宝 3余额
    private String remarks;
    private String cancleReason;
    /**
     * Each stage time is a String kept as given, with no parsing here; any of them may be null if
     * it was never supplied.
     */
    private String addTime;
    private String payTime;
    private String sendTime;
    private String getTime;
    private String evaluateTime;
    private List<DataListBean> dataList;

    public String getOrderNum() {
        return orderNum;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLogo() {
        return logo;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getSendType() {
        return sendType;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getExpCode() {
        return expCode;
    }

    public String getExpNo() {
        return expNo;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getSendMoney() {
        return sendMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getPayType() {
        return payType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCancleReason() {
        return cancleReason;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getGetTime() {
        return getTime;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One ordered item. Its id, display and quantity fields only have getters, but orderScore,
     * content and objects also have setters, so the same item can hold the buyer's review draft.
     */
    public static class DataListBean {
        private String goodsId;
        private String skuId;
        private String cover;
        private String name;
        private String price;
        private String skuName;
        /**
         * Quantity as an int, 0 when never assigned.
         */
        private int number;
        private String orderScore;
        private String content;
        private List<String> objects;//上传后的评价图片
        /**
         * Only a getter exists and nothing here sets it, so it stays false unless filled from
         * outside.
         */
        private boolean goodsCkeck;

        public String getGoodsId() {
            return goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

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

        public String getOrderScore() {
            return orderScore;
        }

        public void setOrderScore(String orderScore) {
            this.orderScore = orderScore;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getObjects() {
            return objects;
        }

        public void setObjects(List<String> objects) {
            this.objects = objects;
        }

        public boolean isGoodsCkeck() {
            return goodsCkeck;
        }
    }
}
