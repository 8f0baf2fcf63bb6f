/*
 * Coupon response grouped by a flag string. Each DataListBean pairs a flag with its list of
 * coupons. Each coupon has an id, type, name, threshold price, money, end date and goods id. Both
 * levels are Serializable, so a group or a single coupon can be passed between screens.
 */
package com.elvora.car.model;

import java.io.Serializable;
import java.util.List;

public class GetCouponListModel extends BaseModel {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {
        private String flag;
        private List<CouponListBean> couponList;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public static class CouponListBean implements Serializable {
            private String id;
            private String type;
            private String name;
            /**
             * price and money are doubles, 0.0 until set, so a cart total can be compared with
             * price without parsing.
             */
            private double price;//满多少可用
            private double money;//折扣率
            /**
             * Kept as the raw date string; nothing here parses or compares it.
             */
            private String endDate;
            private String goodsId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * name and endDate have getters but no setters, so only the parsed data fills them.
             */
            public String getName() {
                return name;
            }

            public String getEndDate() {
                return endDate;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }
        }
    }
}
