/*
 * Holds a read-only list of object Strings, the multi-image form of UpdateImgModel.
 */
package com.elvora.car.model;

import java.util.List;

public class UpdateImgModels extends BaseModel {
    private List<String> objects;

    public List<String> getObjects() {
        return objects;
    }
}
