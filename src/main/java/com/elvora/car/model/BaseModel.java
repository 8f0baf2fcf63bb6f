/*
 * Base of the response models: a result string and its note, readable through getters only.
 */
package com.elvora.car.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

    /**
     * result : 0
     * resultNote : 成功
     */

    private String result;
    private String resultNote;

    public String getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}
