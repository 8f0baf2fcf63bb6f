/*
 * Holds one entry's name and image text; nothing in the class assigns them.
 */
package com.elvora.car.model;

/**
 * 我的订单: 一个入口
 */
public class MyOrderModel {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
