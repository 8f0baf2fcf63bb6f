/*
 * Shows one row for each ItemListBean of an order: the item's name on one line and its options
 * with quantities joined on a second. Nothing beyond the list given to the constructor is used,
 * and there is no click handling.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.ItemListBean;
import com.elvora.car.bean.SkuListBean;

import java.util.List;

/**
 * 定制订单里一件商品的规格和数量
 */
public class ShOrderSkuAdapter extends RecyclerView.Adapter<ShOrderSkuAdapter.ViewHolder> {

    private Context context;
    private List<ItemListBean> list;

    public ShOrderSkuAdapter(Context context, List<ItemListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sh_order_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemListBean item = list.get(position);
        // With options A (2) and B (1), the loop builds "A x2  B x1  ", and trim() removes the
        // trailing spaces before display.
        StringBuilder skus = new StringBuilder();
        // When skus is null the second line is set to an empty string.
        if (item.skus != null) {
            for (SkuListBean sku : item.skus) {
                skus.append(sku.skuName).append(" x").append(sku.skuNum).append("  ");
            }
        }
        holder.tvSkuName.setText(item.skuName);
        holder.tvSkus.setText(skus.toString().trim());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, so onBindViewHolder is never called for it.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSkuName;
        TextView tvSkus;

        ViewHolder(View itemView) {
            super(itemView);
            tvSkuName = itemView.findViewById(R.id.tvSkuName);
            tvSkus = itemView.findViewById(R.id.tvSkus);
        }
    }
}
