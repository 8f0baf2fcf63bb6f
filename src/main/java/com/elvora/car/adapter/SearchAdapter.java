/*
 * Shows each String of the list as the tv_left_name text of an item_search_list row.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;

import java.util.List;

public class  SearchAdapter extends BaseQuickAdapter< String, BaseViewHolder> {

    public SearchAdapter(@Nullable List< String > data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_left_name,item);
    }
}
