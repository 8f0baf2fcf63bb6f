/*
 * Carries a list of user ids and a list of user names; the constructor stores the caller's list
 * references.
 */
package com.elvora.car.event;

import java.util.List;

public class AtFriendsEvent {
    public List<String> userid;
    public List<String> userName;

    public AtFriendsEvent(List<String> userid, List<String> userName) {
        this.userid = userid;
        this.userName = userName;
    }
}
