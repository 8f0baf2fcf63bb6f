/*
 * Binds each GoodsListBean to an item_goods_list3_goods row for goods in a category or search
 * result. The cover URL goes to GlideUtils.load for ivPic, and the name and member price fill
 * tvTitle and tvMoney.
 */
package com.elvora.car.homepage.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.homepage.model.GoodsListBean;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

/**
 * 分类下的商品、搜索到的商品
 */
public class ImageListGoodsTypeAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public ImageListGoodsTypeAdapter(@Nullable List<GoodsListBean> data) {
        super(R.layout.item_goods_list3_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), ivPic);
        // memberprice is a String, so it appears exactly as received, with only the ¥ sign in
        // front and no number formatting.
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvMoney, "¥" + item.getMemberprice());
    }
}
