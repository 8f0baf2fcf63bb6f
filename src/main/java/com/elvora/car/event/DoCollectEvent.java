/*
 * Immutable message telling whether the collection list is in edit mode.
 */
package com.elvora.car.event;

public class DoCollectEvent {
    private boolean isEdit;//true:编辑 false:完成

    public DoCollectEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
