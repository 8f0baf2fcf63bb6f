/*
 * Passes the message list straight to NotificationSystemAdapter and adds nothing of its own.
 */
package com.elvora.car.adapter;

import com.elvora.car.membercenter.model.GetMessageListModel;

import java.util.List;

/**
 * 系统消息列表（NotificationSystemFragment），行同 NotificationSystemAdapter
 */
public class getMessageListLeftAdapter extends NotificationSystemAdapter {

    public getMessageListLeftAdapter(List<GetMessageListModel.DataListBean> data) {
        super(data);
    }
}
