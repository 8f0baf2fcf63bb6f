/*
 * Groups IdsBean entries under one storeId with sendType, userCouponId, sendMoney and remarks
 * strings. userCouponId exists both here and on each IdsBean.
 */
package com.elvora.car.bean;

import java.util.List;

public class SubmitCartShopsBean {

    public List<IdsBean> ids;
    public String storeId;
    public String sendType;
    public String userCouponId;
    public String sendMoney;
    public String remarks;
}
