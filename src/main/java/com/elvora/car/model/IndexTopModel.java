/*
 * Pairs a name with an int image reference, both fixed at construction.
 */
package com.elvora.car.model;

/**
 * 首页顶部的入口：本地图标或网络图片，加名字
 */
public class IndexTopModel {
    private int img;
    private String name;
    /**
     * Stays null until setImgurl is called, the only field that can change after construction.
     */
    private String imgurl;

    public IndexTopModel(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
