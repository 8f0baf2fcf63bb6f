/*
 * Holds two strings, follow and userId, set by the constructor in that order.
 */
package com.elvora.car.event;

public class FollowEvent {

    public String follow;
    public String userId;

    public FollowEvent(String follow, String userId) {
        this.follow = follow;
        this.userId = userId;
    }

}
