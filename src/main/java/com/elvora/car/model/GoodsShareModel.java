/*
 * One share option, built through the constructor from an int icon reference and a name, both
 * fixed afterwards.
 */
package com.elvora.car.model;

/**
 * 分享渠道
 */
public class GoodsShareModel {
    private int icon;
    private String name;

    public GoodsShareModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
