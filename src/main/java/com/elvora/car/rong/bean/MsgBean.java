/*
 * Plain holder of public string fields plus an unread count and a game name, with no behavior of
 * its own.
 */
package com.elvora.car.rong.bean;

public class MsgBean {
    public String userid,questions,selfid,selficon,gametype,gametype1,gametype2,gametype3,gametype4,gametype5,game,city,
    constellation,info,matchingnum,level,myconstellation,taconstellation,type,usericon;
    public int unreadMessageCount;
    public String gameName;
}
