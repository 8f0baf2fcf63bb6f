/*
 * Lists stores as rows of logo, name, address and distance from a list of DataListBean given by
 * the caller. A tap on a row calls the optional OnItemClickListener with that row's position.
 */
package com.elvora.car.ui.fragment.shop.adapter;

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
 * 门店列表: 图标、名称、地址、距离
 */
public class SearchShopAdapter extends RecyclerView.Adapter<SearchShopAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public SearchShopAdapter(Context context, List<DataListBean> list) {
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
        // Inflating with attachToRoot false lets RecyclerView attach the row while it keeps the
        // parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The logo is loaded through PicassoUtil, with the adapter's context and this row's
        // ImageView.
        PicassoUtil.setImag(context, list.get(position).logo, holder.ivIcon);
        holder.tvName.setText(list.get(position).storeName);
        holder.tvAddress.setText(list.get(position).address);
        // Distance is shown exactly as the bean holds it; no unit or formatting is added here.
        holder.tvDistance.setText(list.get(position).distance);
        // The listener keeps the position from this bind, so it only changes when the row is bound
        // again.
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
        ImageView ivIcon;
        TextView tvName;
        TextView tvAddress;
        TextView tvDistance;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvDistance = itemView.findViewById(R.id.tvDistance);
        }
    }
}
