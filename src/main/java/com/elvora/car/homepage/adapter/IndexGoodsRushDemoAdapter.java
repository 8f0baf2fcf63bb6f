/*
 * Binds GoodsListBean rows to the item_index_goods_rush_demo layout. It works like the plain rush
 * adapter, but the cover is rounded through GlideUtils.loadRound, and the visibility of tvRush
 * depends on the type given at construction.
 */
package com.elvora.car.homepage.adapter;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.homepage.model.GoodsListBean;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

/**
 * 首页 限时抢购前三个（type 1：新品推荐下方）
 */
public class IndexGoodsRushDemoAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    /**
     * Stays 0 when the one-argument constructor is used; only the value 1 changes what a row
     * shows.
     */
    private int type;

    public IndexGoodsRushDemoAdapter(@Nullable List<GoodsListBean> data) {
        super(R.layout.item_index_goods_rush_demo, data);
    }

    public IndexGoodsRushDemoAdapter(int type, @Nullable List<GoodsListBean> data) {
        super(R.layout.item_index_goods_rush_demo, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.loadRound(mContext, item.getCover(), ivPic);
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPrice, "¥" + item.getMemberprice());
        // Set on every bind: type 1 gives GONE, and any other value, including the default 0,
        // gives VISIBLE.
        helper.getView(R.id.tvRush).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }
}
