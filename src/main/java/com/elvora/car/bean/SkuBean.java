/*
 * Groups ChildSkuBean entries under one skuName with an int num, a totalMoney string and an isZk
 * flag that starts false.
 */
package com.elvora.car.bean;

import java.util.List;

public class SkuBean {
    public String skuName ;
    public int num ;
    public boolean isZk = false;
    public String totalMoney ;
    public List<ChildSkuBean> childSkuBeans ;

}
