/*
 * Describes the person who opened a joinable group buy: id, nickname, avatar and creation date.
 * Each getter maps a null field to an empty string, so views can bind the values without null
 * checks.
 */
package com.elvora.car.bean.myBean;

import com.elvora.car.bean.BaseBean;

import java.io.Serializable;

/**
 * 拼团参团: 开团人和开团时间
 */
public class ptctBean extends BaseBean implements Serializable {
    String id;
    String nickname;
    String headimg;
    String createDate;

    public ptctBean() {
        super();
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getNickname() {
        return nickname==null?"":nickname;
    }

    public String getHeadimg() {
        return headimg==null?"":headimg;
    }

    public String getCreateDate() {
        return createDate==null?"":createDate;
    }
}
