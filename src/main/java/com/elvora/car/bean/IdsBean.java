/*
 * Pairs an id with userCouponId, which starts as an empty string rather than null.
 */
package com.elvora.car.bean;

public class IdsBean {
    public String id;
    public String userCouponId = "";
}
