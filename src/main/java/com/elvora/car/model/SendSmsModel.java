/*
 * Holds a single read-only code String; nothing in the class assigns it.
 */
package com.elvora.car.model;

public class SendSmsModel extends BaseModel {
    private String code;

    public String getCode() {
        return code;
    }
}
