/*
 * Assembles an order payload from store, contact, logistics, freight, coupon, delivery and remark
 * strings. It nests productResponseList of ProductResponseListBean and orderProductServes of
 * OrderProductServesBean entries.
 */
package com.elvora.car.bean;

import java.util.List;

public class SubmitOrderResponseBean {
    public String logisticsId;
    public String freightId;
    public String freightName;
    public String remark;
    public String userCouponId;
    public String storeId;
    public String contactsId;
    public String isDelivery;
    public List<ProductResponseListBean> productResponseList;
    public List<OrderProductServesBean> orderProductServes;
}
