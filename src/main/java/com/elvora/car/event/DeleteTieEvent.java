/*
 * Carries a single tieId string, assigned once by the constructor.
 */
package com.elvora.car.event;

public class DeleteTieEvent {
    public String tieId;

    public DeleteTieEvent(String tieId) {
        this.tieId = tieId;
    }
}
