/*
 * Holds one read-only object String from an image upload.
 */
package com.elvora.car.model;

public class UpdateImgModel extends BaseModel {
    private String object;

    public String getObject() {
        return object;
    }
}
