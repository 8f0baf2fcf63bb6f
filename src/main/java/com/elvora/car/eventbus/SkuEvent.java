/*
 * Event carrying an action, a display name and a skid. Each getter returns an empty string in
 * place of null, so callers of the getters never receive null.
 */
package com.elvora.car.eventbus;

public class SkuEvent {

    private String action;
    private String name;
    private String skid;

    public SkuEvent(String action, String name, String skid) {
        this.action = action;
        this.name = name;
        this.skid = skid;
    }

    public String getAction() {
        return action == null ? "" : action;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSkid() {
        return skid == null ? "" : skid;
    }

}
