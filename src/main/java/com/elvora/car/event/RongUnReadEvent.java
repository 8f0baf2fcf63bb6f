/*
 * Wraps one int, num, kept in a private field set by the constructor.
 */
package com.elvora.car.event;

public class RongUnReadEvent {
    private int num;

    public RongUnReadEvent(int num) {
        this.num = num;
    }
}
