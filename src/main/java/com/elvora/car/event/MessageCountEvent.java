/*
 * Wraps one int, allNum, in a public field set at construction.
 */
package com.elvora.car.event;

public class MessageCountEvent {
    public int allNum;

    public MessageCountEvent(int allNum) {
        this.allNum = allNum;
    }
}
