/*
 * Adds a string data field to BaseBean, giving the same shape as DataStringResultBean.
 */
package com.elvora.car.bean;

public class ResultStringBean extends BaseBean{
    public String data;
}
