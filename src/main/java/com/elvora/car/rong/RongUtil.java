/*
 * Thin static wrappers over the RongCloud IM SDK: two methods open the SDK's conversation screen,
 * one-to-one or group, for a target id and title, and three send a message into a one-to-one
 * conversation with the given target id, either plain text or a custom message built from a JSON
 * string. The send methods go through the lower-level client and pass no callback, so callers get
 * no delivery result from them.
 */
package com.elvora.car.rong;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import com.elvora.car.rong.massage.CustomeDtMsg;
import com.elvora.car.rong.massage.CustomeUserMsg;

import io.rong.message.TextMessage;

/**
 * 融云会话：单聊、群聊、发文字消息、分享动态和名片
 */
public class RongUtil {

    public static void startConversation(Context context, String targetId, String title) {
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public static void startGroupConversation(Context context, String targetId, String title) {
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    public static void sendTextMessage(String targetId, String content) {
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, TextMessage.obtain(content));
    }

    /**
     * The JSON string goes to the custom message's obtain factory as it is; nothing here parses or
     * checks it.
     */
    public static void sendCustomDtMessage(String targetId, String dtJson) {
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, CustomeDtMsg.obtain(dtJson));
    }

    public static void sendCustomUserMessage(String targetId, String userJson) {
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, CustomeUserMsg.obtain(userJson));
    }
}
