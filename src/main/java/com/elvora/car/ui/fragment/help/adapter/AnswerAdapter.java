/*
 * RecyclerView adapter for the answers under a help request. Each row shows the author's avatar,
 * nickname, creation time and content from a DataListBean. It reports two kinds of taps by
 * position to one optional listener: avatar taps through OnHeadClick and taps elsewhere on the row
 * through OnItemClick.
 */
package com.elvora.car.ui.fragment.help.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 求助详情下的回答
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public AnswerAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnHeadClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        PicassoUtil.setHeadImag(context, bean.headImg, holder.ivHeadImg);
        holder.tvnickName.setText(bean.nickName);
        holder.tvCreateTime.setText(bean.createTime);
        holder.tvContent.setText(bean.content);
        // The avatar's own listener takes the tap, so touching the picture triggers OnHeadClick
        // and not OnItemClick.
        holder.ivHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click handlers read the listener at tap time, so it may be set after the
                // rows are bound.
                if (onItemClickListener != null) {
                    onItemClickListener.OnHeadClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so changes to that list need a notify call
        // from its owner.
        return list.size();
    }

    /**
     * Looks up its four views once per inflated row, so binding only sets values; item_answer must
     * contain all four ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivHeadImg;
        TextView tvnickName;
        TextView tvCreateTime;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ivHeadImg = itemView.findViewById(R.id.ivHeadImg);
            tvnickName = itemView.findViewById(R.id.tvnickName);
            tvCreateTime = itemView.findViewById(R.id.tvCreateTime);
            tvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
