/*
 * Immutable message carrying one flag, isEdit, for the shopping cart.
 */
package com.elvora.car.event;

public class ShoppingCarEvent {
    private boolean isEdit;

    public ShoppingCarEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
