/*
 * Shows each order entry's name and icon in a grid or list row.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.MyOrderModel;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderModel, BaseViewHolder>{
    public  MyOrderAdapter(@Nullable List<MyOrderModel> data) {
        super(R.layout.item_user_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderModel item) {
        helper.setText(R.id.name, item.getName());
        ImageView imageView = (ImageView) helper.getView(R.id.chat_se_avatar);
        // Only img is used here, with no fallback like the one in IndexTopAdapter.
        GlideUtils.load(mContext, item.getImg(), imageView);
    }
}
