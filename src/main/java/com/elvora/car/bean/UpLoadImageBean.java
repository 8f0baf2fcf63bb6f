/*
 * BaseBean subtype whose dataobject is a list of strings.
 */
package com.elvora.car.bean;

import java.util.List;

public class UpLoadImageBean extends BaseBean{
    public List<String> dataobject;
}
