/*
 * Custom RongIM message type with tag "app:UserMsg" whose payload is one string, title. encode
 * writes it as UTF-8 bytes, or an empty array when it is null, and the byte[] constructor decodes
 * them back; obtain builds a message for sending.
 */
package com.elvora.car.rong.massage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息: 分享的名片, title 为其 json
 */
@MessageTag("app:UserMsg")
public class CustomeUserMsg extends MessageContent {

    public String title;

    public CustomeUserMsg() {
    }

    public CustomeUserMsg(byte[] data) {
        // A null array leaves title null.
        if (data != null) {
            title = new String(data, StandardCharsets.UTF_8);
        }
    }

    public static CustomeUserMsg obtain(String title) {
        CustomeUserMsg msg = new CustomeUserMsg();
        msg.title = title;
        return msg;
    }

    @Override
    public byte[] encode() {
        return title == null ? new byte[0] : title.getBytes(StandardCharsets.UTF_8);
    }
}
