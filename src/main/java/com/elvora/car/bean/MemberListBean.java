/*
 * Serializable member row with userid, usericon, username and userremarks; isSelect starts false
 * for each new instance.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class MemberListBean implements Serializable {
    public String userid;
    public String usericon;
    public String username;
    public String userremarks;
    public boolean isSelect = false;
}
