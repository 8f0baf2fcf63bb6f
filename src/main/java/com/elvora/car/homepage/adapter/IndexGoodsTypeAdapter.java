/*
 * Binds each home-page category entry to a row with its rounded image and name, plus a nested
 * two-column grid of that category's goods. Tapping a goods cell opens the goods detail screen
 * with that goods' id. Taps on the category image are only registered here; the listener set on
 * the outer adapter handles them.
 */
package com.elvora.car.homepage.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class IndexGoodsTypeAdapter extends BaseQuickAdapter<HomeDataModel.ImageListBean, BaseViewHolder> {
    public IndexGoodsTypeAdapter(@Nullable List<HomeDataModel.ImageListBean> data) {
        super(R.layout.item_goods_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.ImageListBean item) {
        // Taps on the image go to the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.ivPic);
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.loadRound(mContext, item.getImage(), ivPic);
        helper.setText(R.id.tvTitle, item.getCateName());

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColorResource(R.color.white)
                .setShowLastLine(false)
                .build();
        // Rows are recycled, so the decoration is added only once per RecyclerView; without the
        // check each rebind would stack another divider.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // A new inner adapter is built on each bind, so the listener below reads this item's goods
        // list.
        final ImageListGoodsTypeAdapter mAdapter = new ImageListGoodsTypeAdapter(item.getGoodsList());
        // Turning off nested scrolling leaves scrolling to the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Position indexes the inner data; position 3 is the fourth goods, whose id goes
                // under "id".
                bundle.putString("id", mAdapter.getData().get(position).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
            }

        });
    }

}
