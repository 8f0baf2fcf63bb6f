/*
 * Lists the comments under a message, one row per bean, showing the commenter's name plus a colon
 * and then the comment text. Rows have no click handling. The list is read by reference, so the
 * owner must notify the adapter after changing it.
 */
package com.elvora.car.ui.fragment.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 消息下的评论
 */
public class MessageCommentAdapter extends RecyclerView.Adapter<MessageCommentAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;

    public MessageCommentAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataListBean bean = list.get(position);
        // The name and colon are joined by string concatenation; for example, "user1" is shown as
        // "user1:".
        holder.tvName.setText(bean.userName + ":");
        holder.tvContent.setText(bean.content);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read without a
        // check.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
