/*
 * Serializable member entry with userid, usericon, username, membername, userremarks, usertype and
 * state as strings; isSelect starts false for each new instance.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class MemberBean  implements Serializable {
    public boolean isSelect = false;
    public String userid;
    public String usericon;
    public String username;
    public String membername;
    public String userremarks;
    public String usertype;
    public String state;
}
