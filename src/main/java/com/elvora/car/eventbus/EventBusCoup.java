/*
 * Carries an action string, an id and two integer positions as private fields.
 */
package com.elvora.car.eventbus;

public class EventBusCoup {
    private String action;
    private String id;
    private int Position;
    private int Position2;

}
