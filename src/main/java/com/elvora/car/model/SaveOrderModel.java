/*
 * Holds the order number and amount of a placed order as read-only Strings.
 */
package com.elvora.car.model;

/**
 * 下单结果
 */
public class SaveOrderModel extends BaseModel {

    private String orderNum;//订单号
    private String orderMoney;//订单金额

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderMoney() {
        return orderMoney;
    }
}
