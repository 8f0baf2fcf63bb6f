/*
 * Message object whose only content is a public event-name string.
 */
package com.elvora.car.event;

public class NormalEvent {

    public String event;

    public NormalEvent(String event) {
        this.event = event;
    }

}
