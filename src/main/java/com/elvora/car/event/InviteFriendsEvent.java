/*
 * Holds a userid list and an rid string; the list is stored by reference.
 */
package com.elvora.car.event;

import java.util.List;

public class InviteFriendsEvent {
    public List<String> userid;
    public String rid;

    public InviteFriendsEvent(List<String> userid, String rid) {
        this.userid = userid;
        this.rid = rid;
    }
}
