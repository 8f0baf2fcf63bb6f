// Stand-in for RongCloud IM's io.rong.imlib.model.Message: a message kept by the IM stand-in.
package io.rong.imlib.model;

public class Message {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageDirection messageDirection;
    private MessageContent content;
    private long sentTime;

    public Message(Conversation.ConversationType conversationType, String targetId, MessageDirection messageDirection,
                   MessageContent content, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.messageDirection = messageDirection;
        this.content = content;
        this.sentTime = sentTime;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }
}
