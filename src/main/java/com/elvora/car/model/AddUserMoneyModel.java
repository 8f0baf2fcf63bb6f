/*
 * Response that carries an order number alongside BaseModel's result fields; it has a getter but
 * no setter.
 */
package com.elvora.car.model;

public class AddUserMoneyModel extends BaseModel {
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }
}
