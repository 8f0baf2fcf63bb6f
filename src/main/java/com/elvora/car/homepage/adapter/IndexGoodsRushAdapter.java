/*
 * Fills each item_index_goods_rush row from a GoodsListBean. The cover is loaded into ivPic
 * through GlideUtils.load, and the name and the ¥-prefixed member price go into tvName and
 * tvPrice.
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
 * 首页 限时抢购（第四个起）
 */
public class IndexGoodsRushAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public IndexGoodsRushAdapter(@Nullable List<GoodsListBean> data) {
        super(R.layout.item_index_goods_rush, data);
    }

    /**
     * BaseQuickAdapter calls this once for each bound row, so the image and both texts of a
     * recycled view are overwritten here.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), ivPic);
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPrice, "¥" + item.getMemberprice());
    }
}
