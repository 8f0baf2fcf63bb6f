/*
 * One spec option with its values, price, amount and stock, read-only and Serializable.
 */
package com.elvora.car.model;

import java.io.Serializable;

/**
 * 商品规格
 */
public class SkuListBean implements Serializable {
    private String id;
    private String pv1;
    private String pv2;
    private String icon;
    private String memberprice;
    private String amount;
    private int stock;

    public String getId() {
        return id;
    }

    /**
     * Returns "" instead of null, so pv1 and pv2 can be joined or compared without a null check;
     * e.g. pv2 never set gives "" while getIcon would still give null.
     */
    public String getPv1() {
        return pv1 == null ? "" : pv1;
    }

    public String getPv2() {
        return pv2 == null ? "" : pv2;
    }

    public String getIcon() {
        return icon;
    }

    public String getMemberprice() {
        return memberprice;
    }

    public String getAmount() {
        return amount;
    }

    public int getStock() {
        return stock;
    }
}
