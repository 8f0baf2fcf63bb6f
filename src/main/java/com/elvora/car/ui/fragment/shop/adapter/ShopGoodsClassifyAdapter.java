/*
 * Renders a flat list of DataListBean entries as icon-and-name cells and reports taps by list
 * index. The caller supplies the list and an optional listener. Each bind loads the icon through
 * PicassoUtil, sets the name text and attaches a click handler that forwards the bound position.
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
 * 门店的商品分类、服务的二级分类: 图标和名称
 */
public class ShopGoodsClassifyAdapter extends RecyclerView.Adapter<ShopGoodsClassifyAdapter.ViewHolder> {

    private Context context;
    private List<DataListBean> list;
    /**
     * Optional; while it is null, taps on items are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ShopGoodsClassifyAdapter(Context context, List<DataListBean> list) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_goods_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Icon and name are read from the entry at this position, so the list must not shrink
        // behind the adapter's back, or get throws here.
        PicassoUtil.setImag(context, list.get(position).icon, holder.ivIcon);
        holder.tvName.setText(list.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position the holder was bound with, so the receiver should index
                    // into the same list it handed to the adapter.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count follows the list's current size at each call; a null list throws here.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
