/*
 * Renders comments, each with an avatar, name, time and text, with one row per reply inflated into
 * the comment's child container. Clicks go to one optional listener: a comment row reports its
 * position, and a reply reports both the comment position and the reply index. The adapter reads
 * the caller's list directly, so changes show only after the caller notifies it.
 */
package com.elvora.car.ui.fragment.dt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.ChildrenListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 动态的评论, 每条下面列出它的回复
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller and read live by binding and getItemCount, so it must not be null.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public CommentAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dt_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        // The listener captures position at bind time, so it reports the index this row had when
        // it was last bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        PicassoUtil.setHeadImag(context, bean.headImg, holder.ivheadimg);
        holder.tvnickname.setText(bean.userName);
        holder.tvcreateDate.setText(bean.createTime);
        holder.tvcontent.setText(bean.content);

        // A recycled holder still carries the previous comment's reply views. They are cleared
        // first so replies do not pile up across rebinds.
        holder.llChild.removeAllViews();
        // A null children list leaves the reply area empty.
        if (bean.children != null) {
            for (int i = 0; i < bean.children.size(); i++) {
                // Copied to a final local so each reply's handler keeps its own index; for
                // example, the third reply reports 2.
                final int childPosition = i;
                ChildrenListBean child = bean.children.get(i);
                // Inflated with the container as parent but with attachToRoot false, so the layout
                // params come from the container and addView below attaches the row.
                View view = LayoutInflater.from(context).inflate(R.layout.item_comment_list, holder.llChild, false);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvContent = view.findViewById(R.id.tvContent);
                // With forUserName set, the label reads "A回复B:" for userName A and forUserName B.
                // Otherwise it reads just "A:".
                if (!StringUtil.isEmpty(child.forUserName)) {
                    tvName.setText(child.userName + "回复" + child.forUserName + ":");
                } else {
                    tvName.setText(child.userName + ":");
                }
                tvContent.setText(child.content);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnChildItemClick(position, childPosition);
                        }
                    }
                });
                holder.llChild.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        CircleImageView ivheadimg;
        TextView tvnickname;
        TextView tvcreateDate;
        TextView tvcontent;
        LinearLayout llChild;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.llItem);
            ivheadimg = view.findViewById(R.id.ivheadimg);
            tvnickname = view.findViewById(R.id.tvnickname);
            tvcreateDate = view.findViewById(R.id.tvcreateDate);
            tvcontent = view.findViewById(R.id.tvcontent);
            llChild = view.findViewById(R.id.llChild);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnChildItemClick(int position, int childPosition);
    }
}
