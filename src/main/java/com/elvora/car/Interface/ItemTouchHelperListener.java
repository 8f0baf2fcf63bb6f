/*
 * Callbacks for moving one list row's holder onto another's place, dismissing a row, and its
 * selected and cleared states.
 */
package com.elvora.car.Interface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项拖动排序、滑动删除的回调
 */
public interface ItemTouchHelperListener {

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemDissmiss(RecyclerView.ViewHolder holder);

    void onItemSelect(RecyclerView.ViewHolder holder);

    void onItemClear(RecyclerView.ViewHolder holder);
}
