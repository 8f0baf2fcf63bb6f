/*
 * Binds system messages to item_notification_system rows with title, time and content, and
 * registers the tv_del and content views so their taps reach the adapter's
 * OnItemChildClickListener, where the owner can tell them apart by view id.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.membercenter.model.GetMessageListModel;

import java.util.List;

public class  NotificationSystemAdapter extends BaseQuickAdapter< GetMessageListModel.DataListBean, BaseViewHolder> {

    public NotificationSystemAdapter(@Nullable List< GetMessageListModel.DataListBean> data)
    {
        super(R.layout.item_notification_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMessageListModel.DataListBean item)
    {
        // The ids are registered on every bind, so the child-click callback gets the tapped view
        // and the position of whatever row is shown.
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.content);
        helper.setText(R.id.tv_message_title,item.getTitle())
                .setText(R.id.tv_date,item.getTime())
                .setText(R.id.tv_message_content,item.getContent());

    }
}
