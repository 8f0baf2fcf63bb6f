/*
 * Wraps one keyWords string in a public field set by the constructor.
 */
package com.elvora.car.event;

public class SearchEvent {
    public String keyWords;

    public SearchEvent(String keyWords) {
        this.keyWords = keyWords;
    }
}
