/*
 * Pairs an int position with a keyWords string, both public and writable.
 */
package com.elvora.car.event;

public class HomeSearchEvent {
    public int position;
    public String keyWords;

    public HomeSearchEvent(int position, String keyWords) {
        this.position = position;
        this.keyWords = keyWords;
    }
}
