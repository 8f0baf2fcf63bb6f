/*
 * Holds one SKU entry nested in ItemListBean.skus: skuIcon, skuName, skuId, number and skuNum
 * strings.
 */
package com.elvora.car.bean;

public class SkuListBean {
    public String skuIcon;
    public String number;
    public String skuName;
    public String skuNum;
    public String skuId;
}
