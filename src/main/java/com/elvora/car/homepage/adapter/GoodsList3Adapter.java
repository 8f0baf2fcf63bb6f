/*
 * Renders each home-page recommendation section as a rounded picture, a category title and a
 * two-column nested grid of goods with divider lines. Picture taps are registered as child clicks
 * for this adapter's owner. Taps on a grid item open GoodsDetailsActivity with that item's id
 * under "id".
 */
package com.elvora.car.homepage.adapter;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.homepage.model.HomeDataModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.widget.GridItemDecoration;

import java.util.List;

/**
 * 首页 今日推荐、脚垫推荐
 */
public class GoodsList3Adapter extends BaseQuickAdapter<HomeDataModel.ImageListBean, BaseViewHolder> {
    public GoodsList3Adapter(@Nullable List<HomeDataModel.ImageListBean> data) {
        super(R.layout.item_goods_list3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.ImageListBean item) {
        helper.addOnClickListener(R.id.ivPic);
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.loadRound(mContext, item.getImage(), ivPic);
        helper.setText(R.id.tvTitle, item.getCateName());

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // The tag marks a RecyclerView that already has the divider decoration. Rows are recycled,
        // so adding it on every bind would stack decorations and widen the gaps. The tag is never
        // cleared, so each view gets the decoration once.
        if (null == mRecyclerView.getTag()) {
            mRecyclerView.addItemDecoration(new GridItemDecoration.Builder(mContext)
                    .setHorizontalSpan(R.dimen.dp_3)
                    .setVerticalSpan(R.dimen.dp_3)
                    .setColorResource(R.color.line_color)
                    .setShowLastLine(false)
                    .build());
            mRecyclerView.setTag("item");
        }
        // Unlike the decoration, the layout manager and adapter are replaced on every bind, so a
        // recycled row shows this item's goods.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        final GoodsList3GoodsTypeAdapter mAdapter = new GoodsList3GoodsTypeAdapter(item.getGoodsList());
        // Leaves scroll gestures to the outer list rather than the inner grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getData().get(position).getId());
                intent.putExtras(bundle);
                // The id travels in the intent extras; the same bundle is also passed as the
                // options argument.
                mContext.startActivity(intent, bundle);
            }
        });
    }
}
