/*
 * Wraps one selected image as its thumbnail path, with a plain getter and setter and nothing else
 * stored.
 */
package com.elvora.car.bean;

import java.io.Serializable;

/**
 * 选中的一张图片
 */
public class ImageItem implements Serializable {
    private String thumbnailPath;

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
