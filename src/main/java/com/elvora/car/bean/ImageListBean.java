/*
 * Serializable record of an image string with its imgid and type, all strings.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class ImageListBean implements Serializable {
    public String imgid;
    public String type;
    public String image;
}
