/*
 * Implemented by list adapters to supply group headers: a group id for each position, plus
 * creation and binding of the header's view holder.
 */
package com.elvora.car.widget.stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带分组头的列表适配器：同一 headerId 的条目共用一个头
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
