/*
 * Pairs an int position with a keyWords string, the same shape as HomeSearchEvent.
 */
package com.elvora.car.event;

public class FriendsSearchEvent {
    public int position;
    public String keyWords;

    public FriendsSearchEvent(int position, String keyWords) {
        this.position = position;
        this.keyWords = keyWords;
    }
}
