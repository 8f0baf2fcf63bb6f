/*
 * Describes one child SKU with ids, prices, stock, image and amount as strings; num is an int, so
 * it defaults to 0 rather than null.
 */
package com.elvora.car.bean;

public class ChildSkuBean {

    public int num;
    public String stock;
    public String pifaPrice;
    public String image;
    public String skuId;
    public String skuName;
    public String productId;
    public String price;
    public String memberprice;
    public String amount;
}
