/*
 * Fills each row of the item_nearby_business_fragment layout with one goods entry of a nearby
 * store. BaseQuickAdapter calls convert once per visible row, with the goods item at that
 * position.
 */
package com.elvora.car.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetStoreByNearModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NearbyBusinessAdapter2 extends BaseQuickAdapter<GetStoreByNearModel.DataListBean.GoodsListBean, BaseViewHolder> {

    public NearbyBusinessAdapter2(@Nullable List<GetStoreByNearModel.DataListBean.GoodsListBean> data) {
        super(R.layout.item_nearby_business_fragment, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetStoreByNearModel.DataListBean.GoodsListBean item) {
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.ivPic);
        // GlideUtils loads the cover image into the rounded view, using the adapter's context.
        GlideUtils.load(mContext, item.getCover(), imageView);
        // setText returns the holder, so the calls chain on the same row: the member price goes
        // into tvMoney and the item name into tv_count.
        helper.setText(R.id.tvMoney, item.getMemberprice())
                .setText(R.id.tv_count,item.getName());


    }
}
