/*
 * Carries a name and an id, both set by the only constructor; the fields stay public and writable.
 */
package com.elvora.car.bean;

public class SelectHyEvent {
    public String name;
    public String id;
    public SelectHyEvent(String name,String id){
        this.name = name;
        this.id = id;
    }
}
