/*
 * Serializable entry with name, icon and id, nesting ThreeMapBean entries in threeMap.
 */
package com.elvora.car.bean;

import java.io.Serializable;
import java.util.List;

public class TwoTypeBean implements Serializable {
    public String name;
    public String icon;
    public String id;
    public List<ThreeMapBean> threeMap;
}
