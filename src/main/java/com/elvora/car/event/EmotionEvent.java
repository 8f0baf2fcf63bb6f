/*
 * Wraps one name string in a public field set by the constructor.
 */
package com.elvora.car.event;

public class EmotionEvent {
    public String name;

    public EmotionEvent(String name) {
        this.name = name;
    }
}
