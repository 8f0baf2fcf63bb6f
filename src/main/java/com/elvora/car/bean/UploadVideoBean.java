/*
 * BaseBean subtype whose dataobject is one string, unlike the list in UpLoadImageBean.
 */
package com.elvora.car.bean;

public class UploadVideoBean extends BaseBean{
    public String dataobject;
}
