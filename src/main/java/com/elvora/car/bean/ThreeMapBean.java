/*
 * Holds an item's id, name, icon, cover, type, sales, price and memberprice strings; used in
 * TwoTypeBean.threeMap and ChildrenListBean.goodsList.
 */
package com.elvora.car.bean;

public class ThreeMapBean {
    public String memberprice;
    public String sales;
    public String name;
    public String icon;
    public String price;
    public String cover;
    public String type;
    public String id;

}
