/*
 * Pairs a string id with an int type in public fields.
 */
package com.elvora.car.event;

public class DoDtEvent {
    public String id;
    public int type;

    public DoDtEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
