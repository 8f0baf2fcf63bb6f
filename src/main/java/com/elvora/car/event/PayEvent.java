/*
 * Carries one boolean, isSuccess, set by the constructor but publicly writable.
 */
package com.elvora.car.event;

public class PayEvent {

    public boolean isSuccess;

    public PayEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

}
