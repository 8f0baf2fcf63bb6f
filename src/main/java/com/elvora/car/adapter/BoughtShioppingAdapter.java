/*
 * Binds each goods item to one row of item_new_goods_fragment. BaseQuickAdapter calls convert for
 * each visible position, which loads the cover through GlideUtils and fills in the title, member
 * price and sales label.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetLongGoodsListModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BoughtShioppingAdapter extends BaseQuickAdapter<GetLongGoodsListModel.DataListBean, BaseViewHolder> {

    public BoughtShioppingAdapter(@Nullable List<GetLongGoodsListModel.DataListBean> data) {
        super(R.layout.item_new_goods_fragment, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GetLongGoodsListModel.DataListBean item) {
        RoundedImageView ivPic=(RoundedImageView)helper.getView(R.id.ivPic);
        GlideUtils.load(mContext,item.getCover(),ivPic);
        // setText returns the holder, which lets the title, price and sales texts chain in one
        // statement.
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvMoney,item.getMemberprice())
                .setText(R.id.tv_count,"已售"+item.getSales());



    }
}
