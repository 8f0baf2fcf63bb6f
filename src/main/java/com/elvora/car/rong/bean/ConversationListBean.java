/*
 * Holds a single conversation id string as a plain data holder.
 */
package com.elvora.car.rong.bean;

public class ConversationListBean {
    public String id;
}
