// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM: the IM service and its chat screens cannot be had here;
// it hands on to the RongIMClient stand-in, keeps the user info the app gives it and the message providers the app
// registers, and startConversation opens the stand-in's own ConversationActivity.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private boolean unreadMessageIcon;
    private boolean newComingMessageIcon;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The provider that shows the messages of its ProviderTag's type in the conversation screen. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    static IContainerItemProvider.MessageProvider template(MessageContent content) {
        return templates.get(content.getClass());
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** Null until connect has succeeded, as the app checks before it reconnects. */
    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance().isConnected() ? RongIMClient.getInstance() : null;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        currentUserInfo = null;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    public void enableUnreadMessageIcon(boolean state) {
        unreadMessageIcon = state;
    }

    public void enableNewComingMessageIcon(boolean state) {
        newComingMessageIcon = state;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /** Opens the conversation (kept by the stand-in) in the stand-in's ConversationActivity; the bundle goes with it. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  Bundle bundle) {
        RongIMClient.getInstance().obtainConversation(type, targetId, title).setConversationTitle(title);
        Intent intent = new Intent(context, ConversationActivity.class).putExtra("type", type.name())
                .putExtra("targetId", targetId).putExtra("title", title);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Sends as the current user, with the user's info attached when the app asked for it. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        if (messageAttachedUserInfo) content.setUserInfo(currentUserInfo);
        return RongIMClient.getInstance().sendMessage(type, targetId, content);
    }

    public void getConversationList(RongIMClient.ResultCallback<java.util.List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(type, targetId, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(callback);
    }
}
