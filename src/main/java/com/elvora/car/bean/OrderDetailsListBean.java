/*
 * Serializable order line with skuId, name, cover, price and number as strings. skuName is a list
 * of strings rather than a single label.
 */
package com.elvora.car.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsListBean implements Serializable {

    public String number;
    public List<String> skuName;
    public String price;
    public String skuId;
    public String name;
    public String cover;
}
