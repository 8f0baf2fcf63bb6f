/*
 * Cart response grouped into DataListBean entries. Each group holds a delivery type and fee, a
 * coupon choice, remarks, a dianCkeck flag and its cart lines. Each CartListBean is one goods line
 * with sku, price, quantity, stock, its own coupon choice and a goodsCkeck flag. Unlike most other
 * models here, both levels have a setter for every field, so screens can change the parsed objects
 * in place, for example by ticking lines or assigning coupons.
 */
package com.elvora.car.model;

import java.io.Serializable;
import java.util.List;

public class GetCartListModel extends BaseModel {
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
        private String sendType;
        /**
         * A double, 0.0 until set, so it can be added directly without the parsing needed by
         * string money fields elsewhere.
         */
        private double sendMoney;
        /**
         * Both coupon fields start as "-1" at construction, so "no coupon" has to be detected by
         * comparing against the string "-1".
         */
        private String useCoupID = "-1";//-1不使用优惠券
        private String useCoupMoney = "-1";//优惠券折扣，-1不使用
        private String remarks;
        /**
         * A primitive boolean, false until set, as is goodsCkeck on each line. The two flags are
         * separate fields, and nothing here keeps the group flag in step with its lines.
         */
        private boolean dianCkeck;
        private List<CartListBean> cartList;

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

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public double getSendMoney() {
            return sendMoney;
        }

        public void setSendMoney(double sendMoney) {
            this.sendMoney = sendMoney;
        }

        public String getUseCoupID() {
            return useCoupID;
        }

        public void setUseCoupID(String useCoupID) {
            this.useCoupID = useCoupID;
        }

        public String getUseCoupMoney() {
            return useCoupMoney;
        }

        public void setUseCoupMoney(String useCoupMoney) {
            this.useCoupMoney = useCoupMoney;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isDianCkeck() {
            return dianCkeck;
        }

        public void setDianCkeck(boolean dianCkeck) {
            this.dianCkeck = dianCkeck;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        public static class CartListBean implements Serializable {
            private String id;
            private String goodsId;
            private String skuId;
            private String name;
            private String cover;
            private double memberprice;
            /**
             * A boxed Integer, null until set, unlike the primitive memberprice beside it.
             */
            private Integer number;
            /**
             * stock and isStock are both kept as strings; this class does not interpret their
             * values.
             */
            private String stock;
            private String isStock;
            /**
             * Line-level coupon fields use the same "-1" default as the group's fields and are
             * independent of the group's choice.
             */
            private String useCoupID = "-1";
            private String useCoupMoney = "-1";
            private List<String> skuName;
            private boolean goodsCkeck;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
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

            public double getMemberprice() {
                return memberprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public Integer getNumber() {
                return number;
            }

            public void setNumber(Integer number) {
                this.number = number;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getIsStock() {
                return isStock;
            }

            public void setIsStock(String isStock) {
                this.isStock = isStock;
            }

            public String getUseCoupID() {
                return useCoupID;
            }

            public void setUseCoupID(String useCoupID) {
                this.useCoupID = useCoupID;
            }

            public void setUseCoupMoney(String useCoupMoney) {
                this.useCoupMoney = useCoupMoney;
            }

            public List<String> getSkuName() {
                return skuName;
            }

            public void setSkuName(List<String> skuName) {
                this.skuName = skuName;
            }

            public boolean isGoodsCkeck() {
                return goodsCkeck;
            }

            public void setGoodsCkeck(boolean goodsCkeck) {
                this.goodsCkeck = goodsCkeck;
            }
        }
    }
}
