/*
 * Reports a clicked view together with its position in the list.
 */
package com.elvora.car.Interface;

import android.view.View;

/**
 * 分类条目点击
 */
public interface OnClassifyItemClickListener {
    void onItemClick(View view, int position);
}
