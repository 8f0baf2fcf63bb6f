/*
 * Pairs a type with a packageId; the constructor takes type first, then packageId, the reverse of
 * the field order.
 */
package com.elvora.car.bean;

public class PayBean {
    public String packageId;
    public String type;

    public PayBean(String type,String packageId){
        this.type = type;
        this.packageId = packageId;
    }
}
