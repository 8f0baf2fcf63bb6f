/*
 * Binds each goods entry of a single order to an item_order_details_goods row, loading the cover
 * into a rounded image view and filling the price, name, SKU name and quantity.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetOrderByIdModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyOrdergoodsDetailsAdapter extends BaseQuickAdapter<GetOrderByIdModel.DataListBean, BaseViewHolder> {
    public MyOrdergoodsDetailsAdapter(@Nullable List<GetOrderByIdModel.DataListBean> data) {
        super(R.layout.item_order_details_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderByIdModel.DataListBean item) {
        RoundedImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext,item.getCover(),ivPic);
        // toString() is called on getSkuName() with no check, so every entry needs a non-null SKU
        // name, and getNumber() is converted with String.valueOf, so 3 shows as "3".
        helper.setText(R.id.tvPrice,item.getPrice())
                .setText(R.id.tvName,item.getName())
                .setText(R.id.rcvService,item.getSkuName().toString())
                .setText(R.id.tvNum, String.valueOf(item.getNumber()));
    }
}
