// Stand-in for RongCloud IM's io.rong.message.TextMessage: a plain text message.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag("RC:TxtMsg")
public class TextMessage extends MessageContent {

    private String content;

    public static TextMessage obtain(String content) {
        TextMessage message = new TextMessage();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        // Raw UTF-8 text, not the library's JSON object with a content field.
        return content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
    }
}
