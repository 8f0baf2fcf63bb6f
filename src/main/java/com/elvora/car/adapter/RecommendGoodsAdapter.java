/*
 * Binds a store's goods list to item_nearby_business_goods rows, loading the cover into a rounded
 * image and showing the name, the member price and a sold count.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class  RecommendGoodsAdapter extends BaseQuickAdapter<GetStoreByIdModel.GoodsListBean, BaseViewHolder> {

    public RecommendGoodsAdapter(@Nullable List<GetStoreByIdModel.GoodsListBean> data) {
        super(R.layout.item_nearby_business_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetStoreByIdModel.GoodsListBean item) {
        RoundedImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext,item.getCover(),ivPic);
        // getSales() is joined after 已售, so 12 sales show as 已售12, and tvMoney shows
        // getMemberprice().
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvMoney, item.getMemberprice()) .setText(R.id.tv_count,"已售"+ item.getSales());
    }
}
