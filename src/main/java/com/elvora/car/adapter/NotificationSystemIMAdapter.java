/*
 * Binds each Conversation to one row of the item_notification_system layout and registers taps on
 * the delete and content views. Rows are filled only when the latest message carries user info:
 * portrait, sender name, message text and a formatted sent time. Rows without that info only have
 * their divider line hidden.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;

public class  NotificationSystemIMAdapter extends BaseQuickAdapter< Conversation, BaseViewHolder> {

    public NotificationSystemIMAdapter(@Nullable List< Conversation> data)
    {
        super(R.layout.item_notification_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item)
    {
        // Registering these child views lets the owning screen's item child click listener tell a
        // delete tap apart from a tap on the row content.
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.content);
        View view = helper.getView(R.id.line);
        // Stays empty for any latest message that is not a TextMessage, so other message kinds
        // show a blank content line.
        String content = "";
        if (item.getLatestMessage() instanceof TextMessage) {
            content = ((TextMessage) item.getLatestMessage()).getContent();
        }
        // Both checks are needed before getUserInfo() is dereferenced, since either the latest
        // message or its user info can be null.
        if (item.getLatestMessage()!=null&&item.getLatestMessage().getUserInfo()!=null){
            // Serializes the whole conversation with Gson on every bind of a row that has user
            // info.
            Log.e("Conversation",new Gson().toJson(item));
            RoundedImageView iv_pic = helper.getView(R.id.iv_pic);
            if (item.getLatestMessage().getUserInfo().getPortraitUri() != null) {
                GlideUtils.load(mContext,item.getLatestMessage().getUserInfo().getPortraitUri().toString(),iv_pic);
            } else {
                // Clearing the drawable keeps a recycled row from showing the previous
                // conversation's portrait when this sender has none.
                iv_pic.setImageDrawable(null);
            }
            helper.setText(R.id.tv_message_title, item.getLatestMessage().getUserInfo().getName());
            helper.setText(R.id.tv_message_content,content);
            helper.setText(R.id.tv_date, RongDateUtils.getConversationFormatDate(item.getSentTime(), mContext));
        }else {
          view.setVisibility(View.GONE);
        }
    }

}
