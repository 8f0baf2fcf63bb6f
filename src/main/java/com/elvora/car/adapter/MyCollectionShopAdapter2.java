/*
 * Fills one goods cell in a store's grid with a rounded cover image, the member price and the
 * goods name.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetBetterStoreModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyCollectionShopAdapter2 extends BaseQuickAdapter<GetBetterStoreModel.DataListBean.GoodsListBean, BaseViewHolder> {
    public MyCollectionShopAdapter2(@Nullable List<GetBetterStoreModel.DataListBean.GoodsListBean> data) {
        super(R.layout.item_shop_fragment2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBetterStoreModel.DataListBean.GoodsListBean item) {
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.ivPic);
        // loadRound is used here, unlike the plain load used for the other images in these
        // adapters.
        GlideUtils.loadRound(mContext, item.getCover(), imageView);

        // The member price is placed as returned, without money formatting.
        helper.setText(R.id.tvMoney, item.getMemberprice())
                .setText(R.id.tv_count, item.getName());

    }
}
