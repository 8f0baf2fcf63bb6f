/*
 * Left-hand list of the SKU picker, one row per first-level SkuBean. Each row shows its name and,
 * when its count is positive, an xN badge, and the row at selectPosition is drawn as selected. Row
 * taps go to onItemClickListener, and count changes go to onChildDoListener as (first-level
 * position, child position). When skuCateName2 is empty and a SkuBean has children, its row also
 * gets minus and plus buttons that edit the first child's count. Sku2Adapter reaches this adapter
 * through the view tree and calls childChanged, so both lists report through the same callback.
 */
package com.elvora.car.ui.fragment.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.ChildSkuBean;
import com.elvora.car.bean.SkuBean;

import java.util.List;

/**
 * 规格弹窗左侧: 一级规格, 已选数量; 只有一级规格时直接加减数量
 */
public class Sku1Adapter extends RecyclerView.Adapter<Sku1Adapter.ViewHolder> {
    private Context context;
    private List<SkuBean> listBeans;
    /**
     * A non-empty value hides the per-row count controls in every row.
     */
    private String skuCateName2;
    private String goodsType;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is selected until
     * setSelectPosition is called.
     */
    private int selectPosition;

    public Sku1Adapter(Context context, List<SkuBean> listBeans, String skuCateName2, String goodsType) {
        this.context = context;
        this.listBeans = listBeans;
        this.skuCateName2 = skuCateName2;
        this.goodsType = goodsType;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);

        void onChildDoListener(int position, int childPosition);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, because both the old and the new selected row change appearance.
        notifyDataSetChanged();
    }

    /** 所选一级规格下第 childPosition 个二级规格的数量变了 */
    public void childChanged(int childPosition) {
        if (onItemClickListener != null) {
            // Pairs the child index with the currently selected first-level row, e.g. changing the
            // third right-hand item while row 1 is selected reports (1, 2).
            onItemClickListener.onChildDoListener(selectPosition, childPosition);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SkuBean bean = listBeans.get(position);
        holder.tvName.setText(bean.skuName);
        holder.tvName.setSelected(position == selectPosition);
        // A count of 3 shows x3; zero or a negative count shows nothing.
        holder.tvNum.setText(bean.num > 0 ? "x" + bean.num : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
        // The inline stepper appears only when skuCateName2 is empty and at least one child
        // exists; otherwise it is hidden and binding stops here.
        if (!TextUtils.isEmpty(skuCateName2) || bean.childSkuBeans == null || bean.childSkuBeans.isEmpty()) {
            holder.llNum.setVisibility(View.GONE);
            return;
        }
        final ChildSkuBean child = bean.childSkuBeans.get(0);
        holder.llNum.setVisibility(View.VISIBLE);
        holder.tvChildNum.setText(String.valueOf(child.num));
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below zero; a tap at zero changes nothing and fires no
                // callback.
                if (child.num > 0) {
                    child.num--;
                    if (onItemClickListener != null) {
                        onItemClickListener.onChildDoListener(position, 0);
                    }
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                child.num++;
                if (onItemClickListener != null) {
                    onItemClickListener.onChildDoListener(position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNum;
        LinearLayout llNum;
        TextView tvReduce;
        TextView tvChildNum;
        TextView tvAdd;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvNum = view.findViewById(R.id.tvNum);
            llNum = view.findViewById(R.id.llNum);
            tvReduce = view.findViewById(R.id.tvReduce);
            tvChildNum = view.findViewById(R.id.tvChildNum);
            tvAdd = view.findViewById(R.id.tvAdd);
        }
    }
}
