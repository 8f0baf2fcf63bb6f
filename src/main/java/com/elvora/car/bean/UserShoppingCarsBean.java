/*
 * One shopping-cart line with store, product and specification ids and names, price, picture, num,
 * type and isDelivery as strings. isSelect defaults to false.
 */
package com.elvora.car.bean;

public class UserShoppingCarsBean {
    public String specificationsName;
    public String storeId;
    public String isDelivery;
    public String id;
    public String price;
    public String picture;
    public String num;
    public String productId;
    public String productName;
    public String specificationsId;
    public String type;
    public boolean isSelect;
}
