/*
 * Renders each home-page factory-store section as a rounded picture, a category title and a
 * four-column nested grid of its goods. Picture taps are registered as child clicks for this
 * adapter's owner to handle. Taps on a grid item open NearbyBusinessShopActivity with that item's
 * id under the key "id".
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
import com.elvora.car.activity.NearbyBusinessShopActivity;
import com.elvora.car.adapter.FactoryAdapter;
import com.elvora.car.homepage.model.HomeDataModel;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

/**
 * 首页 工厂直营店
 */
public class FactoryAdapter1 extends BaseQuickAdapter<HomeDataModel.ImageListBean, BaseViewHolder> {
    public FactoryAdapter1(@Nullable List<HomeDataModel.ImageListBean> data) {
        super(R.layout.item_factory_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.ImageListBean item) {
        helper.addOnClickListener(R.id.ivPic);
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.loadRound(mContext, item.getImage(), ivPic);
        helper.setText(R.id.tvTitle, item.getCateName());

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // The layout manager and adapter are rebuilt on every bind, including when a recycled row
        // is rebound, so the grid always shows this item's goods.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        final FactoryAdapter mAdapter = new FactoryAdapter(item.getGoodsList());
        // Leaves scroll gestures to the outer list rather than the inner grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NearbyBusinessShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getData().get(position).getId());
                intent.putExtras(bundle);
                // The same bundle is given as both intent extras and start options; the id reaches
                // the shop screen through the extras.
                mContext.startActivity(intent, bundle);
            }
        });
    }
}
