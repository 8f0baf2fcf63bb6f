/*
 * Carries a taids list and a cid string; the list reference is stored as passed, not copied.
 */
package com.elvora.car.event;

import java.util.List;

public class EditMemberEvent {
    public List<String> taids;
    public String cid;

    public EditMemberEvent(List<String> taids, String cid) {
        this.taids = taids;
        this.cid = cid;
    }
}
