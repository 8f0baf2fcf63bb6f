/*
 * Renders a custom chat message as a user card showing avatar and nickname; the message's title
 * field carries a JSON-encoded DataListBean. newView inflates the layout, stores a ViewHolder in
 * the view's tag and keeps the Context. bindView fills the views from the parsed JSON. Tapping the
 * row parses the title again and opens that user's home screen.
 */
package com.elvora.car.rong.massage;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.activity.UserHomeAct;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = CustomeUserMsg.class)
public class UserMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomeUserMsg> {
    /**
     * Set in newView. Both bindView and onItemClick depend on it, so a view must be created first.
     */
    Context context;

    @Override
    public void bindView(View view, int i, CustomeUserMsg userMsg, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        DataListBean item=new Gson().fromJson(userMsg.title,DataListBean.class);
        PicassoUtil.setHeadImag(context,item.headImg,viewHolder.ivHead);
        viewHolder.tvnickName.setText(item.nickName);
    }

    @Override
    public Spannable getContentSummary(CustomeUserMsg customeMatchMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, CustomeUserMsg customeMatchMessage, UIMessage uiMessage) {
        // The title JSON is decoded again at click time. The user id is passed to UserHomeAct
        // under key "userId".
        Bundle bundle=new Bundle();
        DataListBean item=new Gson().fromJson(customeMatchMessage.title,DataListBean.class);
        bundle.putString("userId",item.userId);
        ActivitySwitcher.start(context,UserHomeAct.class,bundle);
    }

    class ViewHolder {
        CircleImageView ivHead;
        TextView tvnickName;
        LinearLayout llItem;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_rong_message_user, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivHead = view.findViewById(R.id.ivHead);
        viewHolder.tvnickName = view.findViewById(R.id.tvnickName);
        viewHolder.llItem = view.findViewById(R.id.llItem);
        view.setTag(viewHolder);
        return view;
    }
}
