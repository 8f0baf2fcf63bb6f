/*
 * Right-hand list of the SKU picker, one row per ChildSkuBean with name, price, stock and a count
 * stepper. A plus or minus tap first changes the bean's num in place, redraws that row and tells
 * the optional listener. It then finds the rvFirstClassify RecyclerView in the same window and, if
 * that list's adapter is a Sku1Adapter, forwards the change through Sku1Adapter.childChanged. That
 * second step works only when both lists sit under one root view.
 */
package com.elvora.car.ui.fragment.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.ChildSkuBean;

import java.util.List;

/**
 * 规格弹窗右侧: 二级规格, 价格, 库存, 加减数量
 */
public class Sku2Adapter extends RecyclerView.Adapter<Sku2Adapter.ViewHolder> {
    private Context context;
    private List<ChildSkuBean> listBeans;
    private String goodsType;

    public Sku2Adapter(Context context, List<ChildSkuBean> listBeans, String goodsType) {
        this.context = context;
        this.listBeans = listBeans;
        this.goodsType = goodsType;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ChildSkuBean bean = listBeans.get(position);
        holder.tvName.setText(bean.skuName);
        // A goodsType of "1" shows pifaPrice; any other value, including null, shows memberprice.
        holder.tvPrice.setText("¥" + ("1".equals(goodsType) ? bean.pifaPrice : bean.memberprice));
        holder.tvStock.setText("库存：" + bean.stock);
        holder.tvNum.setText(String.valueOf(bean.num));
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus is ignored at zero, so counts never go negative and no callbacks fire.
                if (bean.num > 0) {
                    bean.num--;
                    notifyItemChanged(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position);
                    }
                    numChanged(v, position);
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus increments without comparing against the stock shown in the row.
                bean.num++;
                notifyItemChanged(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
                numChanged(v, position);
            }
        });
    }

    /** 数量变了: 经左侧一级规格列表的 onChildDoListener 告诉弹窗 (它重算合计) */
    private void numChanged(View view, int position) {
        // Searches the whole window's view tree by id, so the left list is found only when it is
        // in the same hierarchy as this row; otherwise nothing is forwarded.
        RecyclerView first = view.getRootView().findViewById(R.id.rvFirstClassify);
        // The position passed on is this list's child index, and Sku1Adapter pairs it with its own
        // selected row.
        if (first != null && first.getAdapter() instanceof Sku1Adapter) {
            ((Sku1Adapter) first.getAdapter()).childChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvStock;
        TextView tvReduce;
        TextView tvNum;
        TextView tvAdd;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvStock = view.findViewById(R.id.tvStock);
            tvReduce = view.findViewById(R.id.tvReduce);
            tvNum = view.findViewById(R.id.tvNum);
            tvAdd = view.findViewById(R.id.tvAdd);
        }
    }
}
