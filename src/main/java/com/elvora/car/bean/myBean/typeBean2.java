/*
 * One floor-mat customisation category with id, name, icon and price, all kept as strings. Every
 * getter returns an empty string when its field is null.
 */
package com.elvora.car.bean.myBean;

import com.elvora.car.bean.BaseBean;

import java.io.Serializable;

/**
 * 脚垫定制分类(带图标)
 */
public class typeBean2 extends BaseBean implements Serializable {
    String id;
    String name;
    String icon;
    String price;

    public typeBean2() {
        super();
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getIcon() {
        return icon==null?"":icon;
    }

    public String getPrice() {
        return price==null?"":price;
    }
}
