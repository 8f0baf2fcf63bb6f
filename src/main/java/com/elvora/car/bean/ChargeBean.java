/*
 * Pairs a money string with a num string, both fixed through the only constructor.
 */
package com.elvora.car.bean;

public class ChargeBean {
    public String money;
    public String num;
    public ChargeBean(String money,String num){
        this.money = money;
        this.num = num;
    }

}
