/*
 * One service entry built from a name and an int image reference, both fixed after construction.
 */
package com.elvora.car.model;

/**
 * 我的服务：名称、图标
 */
public class MyServiceModel {
    private String name;
    private int img;

    public MyServiceModel(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
