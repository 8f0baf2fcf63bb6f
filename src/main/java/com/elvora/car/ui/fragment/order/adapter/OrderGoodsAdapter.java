/*
 * Shows the goods of one order as rows of cover image, name, price and count, from a list of
 * DataListBean passed in by the caller. The caller may register one OnItemClickListener, which a
 * tap on a row calls with that row's position. The adapter reads the list it was given on every
 * bind and count and keeps no copy.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 订单里的商品
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to load cover images through PicassoUtil.
     */
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public OrderGoodsAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported, since onClick
     * checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the row
        // still takes its layout params from the parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataListBean bean = list.get(position);
        PicassoUtil.setImag(context, bean.cover, holder.ivCover);
        holder.tvName.setText(bean.name);
        // The price and the count are shown exactly as stored, with only the "¥" and "x" prefixes
        // added.
        holder.tvPrice.setText("¥" + bean.price);
        holder.tvNum.setText("x" + bean.number);
        // The listener keeps the position from this bind, so it only changes when RecyclerView
        // binds the row again.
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
        // The list must not be null, because size() is called on it directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivCover;
        TextView tvName;
        TextView tvPrice;
        TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvNum = itemView.findViewById(R.id.tvNum);
        }
    }
}
