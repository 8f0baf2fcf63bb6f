/*
 * Lists products with picture, name and member price, read straight from the list given to the
 * constructor. The adapter keeps a reference to that list rather than a copy, so the caller's
 * changes appear once the adapter is notified. Each bind attaches a click listener that reports
 * the row's position to an optional OnItemClickListener.
 */
package com.elvora.car.adapter;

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
 * 推荐商品(两列)
 */
public class GoodsHomeAdapter extends RecyclerView.Adapter<GoodsHomeAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> listBeans;

    public GoodsHomeAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public interface OnItemClickListener {
        /**
         * Receives the position that was captured when the row was bound.
         */
        void OnItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener has been set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        PicassoUtil.setImag(context, listBeans.get(position).cover, holder.ivPic);
        holder.tvName.setText(listBeans.get(position).name);
        // The member price is shown as given, with a yuan sign in front and no number formatting.
        holder.tvPrice.setText("¥" + listBeans.get(position).memberprice);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Looks up the three views once per inflated row, so each bind reuses them instead of
     * searching again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.ivPic);
            tvName = view.findViewById(R.id.tvName);
            tvPrice = view.findViewById(R.id.tvPrice);
        }
    }
}
