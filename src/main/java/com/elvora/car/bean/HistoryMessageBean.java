/*
 * Declares nickName, userIcon, remark, time and isFriend as private strings, with isFriend stored
 * as text rather than boolean.
 */
package com.elvora.car.bean;

public class HistoryMessageBean {
    private String nickName;
    private String userIcon;
    private String remark;
    private String time;
    private String isFriend;
}
