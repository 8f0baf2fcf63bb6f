/*
 * Extends BaseBean, adding a single string data payload alongside the inherited result and
 * resultNote.
 */
package com.elvora.car.bean;

public class DataStringResultBean extends BaseBean {

    public String data;
}
