/*
 * Binds each category entry to a row showing its name above a two-column grid of that category's
 * goods, which GoodsListByCate1Adapter2 draws. Tapping a goods tile opens GoodsDetailsActivity and
 * passes the tile's goods id under the "id" key. The grid's layout manager, adapter and click
 * listener are rebuilt on every bind, so a recycled row shows the goods of the item just bound.
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.model.GetGoodsListByCate1Model;

import java.util.List;

public class GoodsListByCate1Adapter extends BaseQuickAdapter<GetGoodsListByCate1Model.DataListBean, BaseViewHolder> {
    public GoodsListByCate1Adapter(@Nullable List<GetGoodsListByCate1Model.DataListBean> data) {
        super(R.layout.item_type_goods_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoodsListByCate1Model.DataListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        GoodsListByCate1Adapter2 mAdapter = new GoodsListByCate1Adapter2(item.getGoodsList());
        // With nested scrolling off, the inner grid does not scroll by itself, and the outer list
        // handles the scroll gestures.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The position is an index into the inner adapter, whose data is this same goods
                // list, so it picks the tapped tile's goods.
                bundle.putString("id", item.getGoodsList().get(position).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
            }
        });
    }
}
