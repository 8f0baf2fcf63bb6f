/*
 * Shows the right side of the category page, with one row per second-level category holding its
 * name and a nested three-column grid of its goods. Each bind gives the row's grid a fresh
 * ThreeAdapter over that category's threeMap list. Tapping a goods cell opens GoodDetailFra with
 * that goods' id in a Bundle, while tapping a category name reports the row index through
 * OnItemClickListener. The outer context field is shared by the inner adapter for inflating cells,
 * loading images and starting the detail screen.
 */
package com.elvora.car.ui.fragment.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.ThreeMapBean;
import com.elvora.car.bean.TwoTypeBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.utils.PicassoUtil;

import java.util.List;

/**
 * 分类页右边: 二级类目和它下面的商品
 */
public class SecondClassifyAdapter extends RecyclerView.Adapter<SecondClassifyAdapter.ViewHolder> {

    private Context context;
    private List<TwoTypeBean> list;
    /**
     * Optional; while it is null, taps on a category name are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SecondClassifyAdapter(Context context, List<TwoTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_classify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
        holder.tvName.setText(list.get(position).name);
        // A new layout manager and adapter are set on every bind because a recycled holder may
        // still show the previous category's goods. With a span count of 3, seven goods lay out in
        // rows of 3, 3 and 1.
        holder.rvThree.setLayoutManager(new GridLayoutManager(context, 3));
        // threeMap may be null; ThreeAdapter then reports zero items and the grid stays empty.
        holder.rvThree.setAdapter(new ThreeAdapter(list.get(position).threeMap));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.rvThree)
        RecyclerView rvThree;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 二级类目下的商品, 点击看商品详情
     */
    class ThreeAdapter extends RecyclerView.Adapter<ThreeHolder> {
        /**
         * Goods of one second-level category. It may be null, which getItemCount treats as empty.
         */
        private List<ThreeMapBean> threeList;

        ThreeAdapter(List<ThreeMapBean> threeList) {
            this.threeList = threeList;
        }

        @Override
        public ThreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_three_classify, parent, false);
            return new ThreeHolder(view);
        }

        @Override
        public void onBindViewHolder(ThreeHolder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The goods id travels under the key "id" in the Bundle handed to
                    // ActivitySwitcher.startFragment together with the GoodDetailFra class.
                    bundle.putString("id", threeList.get(position).id);
                    ActivitySwitcher.startFragment(context, GoodDetailFra.class, bundle);
                }
            });
            holder.tvName.setText(threeList.get(position).name);
            PicassoUtil.setImag(context, threeList.get(position).cover, holder.ivCover);
        }

        @Override
        public int getItemCount() {
            // The null check lets a category with no goods list bind without throwing.
            return threeList == null ? 0 : threeList.size();
        }
    }

    /**
     * Holder for one goods cell. It finds its views with findViewById rather than through Butter
     * Knife binding, so it needs no binding class.
     */
    static class ThreeHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;

        ThreeHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
