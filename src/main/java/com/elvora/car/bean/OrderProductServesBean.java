/*
 * Wraps a single serveProductId string; lists of it fill
 * SubmitOrderResponseBean.orderProductServes.
 */
package com.elvora.car.bean;

public class OrderProductServesBean {
    public String serveProductId;
}
