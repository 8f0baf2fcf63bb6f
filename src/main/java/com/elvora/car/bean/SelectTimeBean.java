/*
 * Pairs an int position with a month string; the only constructor sets both.
 */
package com.elvora.car.bean;

public class SelectTimeBean {
    public SelectTimeBean(int position,String month){
        this.position = position;
        this.month = month;
    }
    public int position;
    public String month;
}
