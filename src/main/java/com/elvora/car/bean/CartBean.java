/*
 * Holds three strings for one cart entry; the quantity is also a string.
 */
package com.elvora.car.bean;

/**
 * 修改购物车数量时提交的一项
 */
public class CartBean {
    public String id;//商品id
    public String skuId;//购物车id
    public String number;

    public CartBean(String id, String skuId, String number) {
        this.id = id;
        this.skuId = skuId;
        this.number = number;
    }
}
