/*
 * Serializable pair of an mimage string and an mtype string.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class MedalListBean implements Serializable {
    public String mimage;
    public String mtype;
}
