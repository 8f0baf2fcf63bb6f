/*
 * Custom RongIM message type with tag "app:GoodsMsg" whose whole payload is the string content.
 * encode writes it as UTF-8, or an empty array when content is null; the byte[] constructor
 * decodes it back, and obtain builds an outgoing message.
 */
package com.elvora.car.rong.massage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息: 分享的商品, content 为其 json
 */
@MessageTag("app:GoodsMsg")
public class CustomeGoodsMsg extends MessageContent {

    public String content;

    public CustomeGoodsMsg() {
    }

    public CustomeGoodsMsg(byte[] data) {
        // Unlike the other message types, there is no null check here, so data must not be null.
        content = new String(data, StandardCharsets.UTF_8);
    }

    public static CustomeGoodsMsg obtain(String content) {
        CustomeGoodsMsg msg = new CustomeGoodsMsg();
        msg.content = content;
        return msg;
    }

    @Override
    public byte[] encode() {
        return content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
    }
}
