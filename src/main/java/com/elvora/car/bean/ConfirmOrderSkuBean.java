/*
 * Pairs a skuId string with a number string; with no constructor, both start as null.
 */
package com.elvora.car.bean;

public class ConfirmOrderSkuBean {
    public String skuId;
    public String number;
}
