/*
 * Plain data holder for one conversation row: the peer user's details, notification status, unread
 * count, last message text and time, and a pin flag.
 */
package com.elvora.car.rong.bean;

import io.rong.imlib.model.Conversation;

public class ConversionBean {
    public String userid;
    public String username;
    public Conversation.ConversationNotificationStatus notificationStatus;
    public String usericon;
    public String vip;//是否是vip
    public String friends;//是否是好友
    public int unreadMessageCount;
    public String content;//最后一次发送的消息
    public long sentTime;//最后一次发送消息的时间戳
    public boolean isTop = false;
}
