/*
 * BaseBean subtype with single object and data strings and an objects list of strings.
 */
package com.elvora.car.bean;

import java.util.List;

public class UpLoadFileBean extends BaseBean{
    public String object;
    public String data;
    public List<String> objects;
}
