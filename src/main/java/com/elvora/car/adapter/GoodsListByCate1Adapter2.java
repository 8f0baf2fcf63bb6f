/*
 * Fills one goods tile in a category grid. It loads the cover image through GlideUtils and sets
 * the name, the member price and the sales count.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetGoodsListByCate1Model;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class GoodsListByCate1Adapter2 extends BaseQuickAdapter<GetGoodsListByCate1Model.DataListBean.GoodsListBean, BaseViewHolder> {
    public GoodsListByCate1Adapter2(@Nullable List<GetGoodsListByCate1Model.DataListBean.GoodsListBean> data) {
        super(R.layout.item__type_goods_bycate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoodsListByCate1Model.DataListBean.GoodsListBean item) {
        ImageView imageView = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), imageView);
        // The three setText calls chain because each returns the same holder. The sales value is
        // joined to a fixed label by string concatenation, so a null count shows as the text
        // "null".
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvMoney, item.getMemberprice())
                .setText(R.id.tv_count, "已售" + item.getSales());
    }
}
