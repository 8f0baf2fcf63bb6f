/*
 * One category with an id and a name; both getters return an empty string instead of null.
 */
package com.elvora.car.bean.myBean;

import com.elvora.car.bean.BaseBean;

import java.io.Serializable;

/**
 * 大师分类
 */
public class typeBean extends BaseBean implements Serializable {
    String id;
    String name;

    public typeBean() {
        super();
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getName() {
        return name==null?"":name;
    }
}
