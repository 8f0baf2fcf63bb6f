/*
 * A plain RecyclerView holder that only wraps the given item view and adds no fields of its own.
 */
package com.elvora.car.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder（列表头部用）
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
