/*
 * RecyclerView adapter that shows a list of DataListBean goods and reports row taps by position to
 * an optional listener. Each row has a cover image, a name, the member price and the sales count.
 * The layout is chosen per instance: the public constructor uses item_shop_goods, and subclasses
 * pass their own through the protected constructor. Every layout used must contain ivPic, tvName,
 * tvPrice and tvSales, because ViewHolder looks all four up.
 */
package com.elvora.car.ui.fragment.goods.adapter;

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
 * 商品, 两列 (分类商品、搜索到的商品)
 */
public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    private int itemLayout;
    private OnItemClickListener onItemClickListener;

    public HomeGoodsAdapter(Context context, List<DataListBean> list) {
        this(context, list, R.layout.item_shop_goods);
    }

    protected HomeGoodsAdapter(Context context, List<DataListBean> list, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PicassoUtil.setImag(context, list.get(position).cover, holder.ivPic);
        holder.tvName.setText(list.get(position).name);
        // Price and sales are built by string concatenation, e.g. memberprice 25.5 and sales 12
        // give ¥25.5 and 已售12.
        holder.tvPrice.setText("¥" + list.get(position).memberprice);
        holder.tvSales.setText("已售" + list.get(position).sales);
        // A new listener is attached on each bind and captures this bind's position; while no
        // listener is set, taps do nothing.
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
        // The list is kept by reference, so callers that change it must notify the adapter
        // themselves.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvSales;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSales = itemView.findViewById(R.id.tvSales);
        }
    }
}
