/*
 * Generic message pairing an action string with a payload of any type T, both fixed at
 * construction.
 */
package com.elvora.car.eventbus;

public class EventBusEvents<T> {

    private String action;
    private T data;

    public EventBusEvents(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public String getaction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
