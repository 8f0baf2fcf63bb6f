/*
 * Serializable record of an fid, a name and an image, all strings.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class FirearmsListBean implements Serializable {
    public String fid;
    public String name;
    public String image;
}
