/*
 * Holds the result of a login as three read-only Strings: the user id, a rongYunToken and a state
 * value.
 */
package com.elvora.car.model;

public class LoginModel extends BaseModel {
    private String uid;
    private String rongYunToken;
    private String state;

    public String getUid() {
        return uid;
    }

    public String getRongYunToken() {
        return rongYunToken;
    }

    public String getState() {
        return state;
    }
}
