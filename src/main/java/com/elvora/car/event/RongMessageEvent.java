/*
 * Wraps a double intimacy value in a public field set at construction.
 */
package com.elvora.car.event;

public class RongMessageEvent {
    public double intimacy;

    public RongMessageEvent(double intimacy) {
        this.intimacy = intimacy;
    }
}
