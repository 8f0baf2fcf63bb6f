/*
 * RecyclerView adapter for car listings. Each row loads the DataListBean image through PicassoUtil
 * and shows its title, storeName and price after a "￥" sign. A tap on the row goes to an optional
 * OnItemClickListener as the row position. The adapter reads the list handed to its constructor
 * directly, so changes to that list appear once the caller notifies the adapter.
 */
package com.elvora.car.ui.fragment.car.adapter;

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
 * 新车/二手车列表
 */
public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * Optional. Row taps are ignored until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public CarAdapter(Context context, List<DataListBean> list) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PicassoUtil.setImag(context, list.get(position).image, holder.ivImg);
        holder.tvTitle.setText(list.get(position).title);
        holder.tvStoreName.setText(list.get(position).storeName);
        // The price is appended after the currency sign without formatting. For example, a price
        // of 9.8 shows as "￥9.8".
        holder.tvPrice.setText("￥" + list.get(position).price);
        // The listener is set again on each bind because holders are reused for other positions.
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
        // The row count follows the caller's list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvStoreName;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.ivImg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
