// Stand-in for RongCloud IMKit's conversation screen: the IM service and its chat screen cannot be had here. It shows
// the conversation's messages kept by the RongIMClient stand-in, each by the provider the app registered for its type
// (a text as its sender's name and the text), and sends a typed text as the current user. Nothing answers.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationActivity extends Activity {

    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = Conversation.ConversationType.valueOf(getIntent().getStringExtra("type"));
        targetId = getIntent().getStringExtra("targetId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) return;
                RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(text));
                input.setText("");
                show();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        show();
    }

    /**
     * The list is rebuilt only when the screen opens and after the user sends a text. The
     * library's chat screen also shows incoming messages as they arrive and loads older ones page
     * by page.
     */
    private void show() {
        list.removeAllViews();
        List<Message> messages = RongIMClient.getInstance().obtainConversation(type, targetId, null).getMessages();
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            MessageContent content = message.getContent();
            IContainerItemProvider.MessageProvider provider = RongIM.template(content);
            View row;
            if (provider != null) {
                row = provider.newView(this, list);
                provider.bindView(row, i, content, UIMessage.obtain(message));
            } else {
                TextView text = new TextView(this);
                String name = content.getUserInfo() == null ? "" : content.getUserInfo().getName() + "：";
                text.setText(name + (content instanceof TextMessage ? ((TextMessage) content).getContent() : ""));
                text.setPadding(24, 12, 24, 12);
                row = text;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
            list.addView(row, params);
        }
    }
}
