/*
 * Shows friends with an avatar, a nickname and a selected or unselected mark taken from each
 * bean's isSelect flag. Row taps are reported by position to an optional listener. The adapter
 * never changes isSelect itself; the mark changes only when the caller updates the bean and
 * rebinds the row.
 */
package com.elvora.car.ui.fragment.dt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

/**
 * 选择好友
 */
public class SelectFriendAdapter extends RecyclerView.Adapter<SelectFriendAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, read on every bind and count, so it must be non-null.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public SelectFriendAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        PicassoUtil.setImag(context, bean.headImg, holder.ivHead);
        holder.tvName.setText(bean.nickName);
        // The icon mirrors isSelect on each bind, so toggling the flag and notifying the item is
        // enough to update the mark.
        holder.ivSelect.setImageResource(bean.isSelect ? R.mipmap.ic_select : R.mipmap.ic_unselect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, or does nothing when no listener
                    // is set.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        ImageView ivHead;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
