/*
 * Custom RongIM message type with tag "app:DtMsg" whose whole payload is one string, title. encode
 * writes title as UTF-8 bytes, or an empty array when it is null, and the byte[] constructor reads
 * them back, so text survives a round trip; obtain builds a message to send.
 */
package com.elvora.car.rong.massage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息: 分享的动态, title 为其 json
 */
@MessageTag("app:DtMsg")
public class CustomeDtMsg extends MessageContent {

    public String title;

    public CustomeDtMsg() {
    }

    public CustomeDtMsg(byte[] data) {
        // A null array leaves title null instead of failing.
        if (data != null) {
            title = new String(data, StandardCharsets.UTF_8);
        }
    }

    public static CustomeDtMsg obtain(String title) {
        CustomeDtMsg msg = new CustomeDtMsg();
        msg.title = title;
        return msg;
    }

    @Override
    public byte[] encode() {
        return title == null ? new byte[0] : title.getBytes(StandardCharsets.UTF_8);
    }
}
