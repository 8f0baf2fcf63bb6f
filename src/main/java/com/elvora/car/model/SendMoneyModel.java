/*
 * Holds a single double, which reads 0.0 when never assigned.
 */
package com.elvora.car.model;

/**
 * 店铺运费
 */
public class SendMoneyModel extends BaseModel {

    private double sendMoney;

    public double getSendMoney() {
        return sendMoney;
    }
}
