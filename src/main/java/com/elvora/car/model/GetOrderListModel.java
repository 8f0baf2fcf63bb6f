package com.elvora.car.model;

/**
 * 订单列表
 */
public class GetOrderListModel extends BaseModel {
}
