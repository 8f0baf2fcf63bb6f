/*
 * Shows each string as the text of tv_name in the item_offline_ppw layout, using BaseQuickAdapter.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;

import java.util.List;

public class OffLinePpwAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OffLinePpwAdapter(@Nullable List<String> data) {
        super(R.layout.item_offline_ppw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Called for each item, with the holder for its row.
        helper.setText(R.id.tv_name, item);
    }
}
