/*
 * Wraps another RecyclerView adapter and places registered header layouts at positions 0 to n-1,
 * ahead of the inner items. Each header gets its own view type derived from its position, which
 * lets onCreateViewHolder recover its layout. Every other position is shifted down by the header
 * count and delegated to the inner adapter. Subclasses bind the header views in
 * onBindHeaderHolder.
 */
package com.elvora.car.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给内部适配器加上头部的包装适配器，头部由子类在onBindHeaderHolder中绑定
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types are this base plus the header index. The inner adapter's view types must
     * stay below this value, or they would be taken for headers.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;

    private RecyclerView.Adapter mInnerAdapter;
    private List<Integer> mHeaderLayouts = new ArrayList<>();
    private List<Object> mHeaderDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
    }

    /**
     * Layout ids and data are appended in step, so index i of both lists describes header i.
     */
    public void addHeaderView(int layoutId, Object data) {
        mHeaderLayouts.add(layoutId);
        mHeaderDatas.add(data);
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        // Example: with 2 headers and 5 inner items the count is 7, and position 3 maps to inner
        // position 1.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= BASE_ITEM_TYPE_HEADER) {
            int layoutId = mHeaderLayouts.get(viewType - BASE_ITEM_TYPE_HEADER);
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // The cast holds because header holders are created only by the header branch of
            // onCreateViewHolder.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.get(position), mHeaderDatas.get(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);
}
