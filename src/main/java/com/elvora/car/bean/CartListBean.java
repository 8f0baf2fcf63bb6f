/*
 * Holds one cart line: goods ids, prices, counts, stock, delivery and coupon fields as strings,
 * plus skuName as a list of strings.
 */
package com.elvora.car.bean;

import java.io.Serializable;
import java.util.List;

public class CartListBean implements Serializable {
    public String sendMoney;
    public String discount;
    public String memberprice;
    public List<String> skuName;
    public String isTake;
    public String id;
    public String couponId;
    public String ruleNumber;
    public String number;
    public String isStock;
    public String goodsId;
    public String goodsPrice;
    public String goodsNum;
    public String cover;
    public String name;
    public String price;
    public String stock;
    /**
     * isSelect is a primitive flag that starts false for each new instance, so unlike the string
     * fields it is never null.
     */
    public boolean isSelect=false;
}
