/*
 * Pairs an emoticon's int resource with a name, both set by the constructor.
 */
package com.elvora.car.rong.bean;

public class EmoticonBean {
    public int resource;
    public String name;

    public EmoticonBean(int resource,String name) {
        this.resource = resource;
        this.name = name;
    }
}
