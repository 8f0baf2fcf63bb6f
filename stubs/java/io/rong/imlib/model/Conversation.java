// Stand-in for RongCloud IM's io.rong.imlib.model.Conversation: a conversation kept by the IM stand-in,
// with its messages, its latest message and unread count.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private MessageContent latestMessage;
    private long sentTime;
    private int unreadMessageCount;
    /**
     * Always NOTIFY in this stub, which has no setter for it, whereas the library's Conversation
     * can be set to DO_NOT_DISTURB.
     */
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private final List<Message> messages = new ArrayList<>();

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public void add(Message message) {
        messages.add(message);
        latestMessage = message.getContent();
        sentTime = message.getSentTime();
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) unreadMessageCount++;
    }

    public void clear() {
        messages.clear();
        latestMessage = null;
        sentTime = 0;
        unreadMessageCount = 0;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }
}
