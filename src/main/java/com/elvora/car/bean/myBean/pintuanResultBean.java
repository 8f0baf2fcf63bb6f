/*
 * Holds the order number returned after placing a group-buy order; the getter reports a missing
 * number as an empty string.
 */
package com.elvora.car.bean.myBean;

import com.elvora.car.bean.BaseBean;

import java.io.Serializable;

/**
 * 拼团下单结果: 订单号
 */
public class pintuanResultBean extends BaseBean implements Serializable {
    String orderNumber;

    public pintuanResultBean() {
        super();
    }

    public String getOrderNumber() {
        return orderNumber==null?"":orderNumber;
    }
}
