/*
 * Entry of SubmitOrderResponseBean.productResponseList, holding num, productId, specificationsId
 * and type as strings.
 */
package com.elvora.car.bean;

public class ProductResponseListBean {
    public String num;
    public String productId;
    public String specificationsId;
    public String type;
}
