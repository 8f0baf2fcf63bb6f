/*
 * Lists DataListBean items as rows from item_user_sjch, each showing an image loaded with
 * PicassoUtil, a title and a creation date. The adapter reads the caller's list on every count and
 * bind, and it reports whole-row taps to an optional OnItemClickListener by position.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

public class UserSjchAdapter extends RecyclerView.Adapter<UserSjchAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> listBeans;
    private OnItemClickListener onItemClickListener;

    public UserSjchAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_sjch, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The handler is replaced on every bind, so a recycled holder reports its newest row's
        // position. It reads onItemClickListener at tap time, so a listener set after binding
        // still takes effect.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        // position comes from RecyclerView and stays below getItemCount(), which is
        // listBeans.size().
        DataListBean bean = listBeans.get(position);
        viewHolder.tvTitle.setText(bean.title);
        viewHolder.tvCreateDate.setText(bean.createDate);
        PicassoUtil.setImag(context, bean.img, viewHolder.ivImage);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvCreateDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCreateDate = itemView.findViewById(R.id.tvCreateDate);
        }
    }

    /**
     * Only whole-row taps are reported; no other part of the row is wired to a handler.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
