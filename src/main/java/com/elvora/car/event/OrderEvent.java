/*
 * Wraps a single int code named event in a public field.
 */
package com.elvora.car.event;

public class OrderEvent {
    public int event;

    public OrderEvent(int event) {
        this.event = event;
    }
}
