/*
 * Lists goods rows with a title, the pintuanPrice, a main image and a delete icon whose clicks
 * reach the adapter's child-click listener.
 */
package com.elvora.car.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.MyCollectModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyPtGoodsAdapter extends BaseQuickAdapter<MyCollectModel.DataListBean, BaseViewHolder> {
    public MyPtGoodsAdapter(@Nullable List<MyCollectModel.DataListBean> data) {
        super(R.layout.item_goods_pt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectModel.DataListBean item) {
        helper.addOnClickListener(R.id.ivDelete);
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.ivPic);
        // zhutu must be non-null. If it joins several sources with '|', only the first is shown,
        // so "a.jpg|b.jpg" loads "a.jpg". The pipe is escaped because split takes a regular
        // expression, in which a bare | matches the empty string.
        if (item.zhutu.contains("|")){
            GlideUtils.load(mContext, item.zhutu.split("\\|")[0], imageView);
        }else {
            GlideUtils.load(mContext, item.zhutu, imageView);
        }

        helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvMoney, item.pintuanPrice);

    }
}
