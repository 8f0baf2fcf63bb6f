// Stand-in for RongCloud IM's client (io.rong.imlib.RongIMClient): the IM service cannot be had here, so
// connecting, conversations and quiet hours are kept in this process and callbacks come on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String currentUserId;
    private String quietStartTime;
    private int quietSpanMinutes;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The stand-in has no token service: a non-empty token is taken as the id of its user. */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        // An empty token is reported through onTokenIncorrect, and this stub never calls onError,
        // having no network; the real client reports connection failures through onError.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                INSTANCE.currentUserId = token;
                if (callback != null) callback.onSuccess(token);
            }
        });
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public boolean isConnected() {
        return currentUserId != null;
    }

    /**
     * Also drops every kept conversation, so none come back after a later connect; the real client
     * keeps its message store on the device across logout.
     */
    public void logout() {
        currentUserId = null;
        conversations.clear();
    }

    /**
     * Kept only in memory and never checked or applied to any notification.
     */
    public void setNotificationQuietHours(String startTime, int spanMinutes, final OperationCallback callback) {
        quietStartTime = startTime;
        quietSpanMinutes = spanMinutes;
        success(callback);
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        quietStartTime = null;
        quietSpanMinutes = 0;
        success(callback);
    }

    public String getNotificationQuietHoursStartTime() {
        return quietStartTime;
    }

    public int getNotificationQuietHoursSpanMinutes() {
        return quietSpanMinutes;
    }

    /** Opens (or returns) the conversation with targetId. */
    public Conversation obtainConversation(Conversation.ConversationType type, String targetId, String title) {
        String key = type + "/" + targetId;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId, title);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Keeps a message in its conversation; one that is received counts as unread. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        // Stored at once and returned with no send callback, while the real client sends through
        // the IM service and reports the result asynchronously.
        Message message = new Message(type, targetId, Message.MessageDirection.SEND, content, System.currentTimeMillis());
        obtainConversation(type, targetId, null).add(message);
        return message;
    }

    public Message receiveMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = new Message(type, targetId, Message.MessageDirection.RECEIVE, content, System.currentTimeMillis());
        obtainConversation(type, targetId, null).add(message);
        return message;
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            for (Conversation.ConversationType type : types) {
                if (conversation.getConversationType() == type && conversation.getLatestMessage() != null) {
                    list.add(conversation);
                }
            }
        }
        result(callback, list);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = conversations.get(type + "/" + targetId);
        if (conversation != null) conversation.clear();
        result(callback, conversation != null);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(type + "/" + targetId);
        if (conversation != null) conversation.setUnreadMessageCount(0);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            count += conversation.getUnreadMessageCount();
        }
        result(callback, count);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Conversation conversation = conversations.get(type + "/" + targetId);
        result(callback, conversation == null ? 0 : conversation.getUnreadMessageCount());
    }

    private static void success(final OperationCallback callback) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private static <T> void result(final ResultCallback<T> callback, final T t) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t);
            }
        });
    }

    public enum ErrorCode {
        UNKNOWN, RC_NET_UNAVAILABLE, RC_CONN_USER_OR_PASSWD_ERROR
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }
}
