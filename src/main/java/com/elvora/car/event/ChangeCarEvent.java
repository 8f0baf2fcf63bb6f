/*
 * Message object carrying a single public type string.
 */
package com.elvora.car.event;

public class ChangeCarEvent {
    public String type;

    public ChangeCarEvent(String type) {
        this.type = type;
    }
}
