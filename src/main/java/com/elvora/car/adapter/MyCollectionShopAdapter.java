/*
 * Binds a saved store row: icon, name, rating, and a three-column grid of that store's goods built
 * from the row's goods list. Taps on the icon and on the store area go to the host's child-click
 * listener. A tap on any goods cell opens NearbyBusinessShopActivity for the store itself, passing
 * the store id.
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.activity.NearbyBusinessShopActivity;
import com.elvora.car.model.GetBetterStoreModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.widget.RatingBar;

import java.util.List;

public class MyCollectionShopAdapter extends BaseQuickAdapter<GetBetterStoreModel.DataListBean, BaseViewHolder> {
    public MyCollectionShopAdapter(@Nullable List<GetBetterStoreModel.DataListBean> data) {
        super(R.layout.item_shop_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetBetterStoreModel.DataListBean item) {
        // Both the icon and the store block are click targets, so the host must handle both ids in
        // its child-click listener.
        helper.addOnClickListener(R.id.shop_click);
        helper.addOnClickListener(R.id.ll_Store);
        ImageView imageView = (ImageView) helper.getView(R.id.shop_click);
        GlideUtils.load(mContext, item.getIcon(), imageView);
        helper.setText(R.id.tvTitle, item.getName());
        RatingBar rbBbms = (RatingBar) helper.getView(R.id.rbBbms);
        // The integral value becomes the number of selected stars in the custom RatingBar.
        rbBbms.setSelectedNumber(Float.valueOf(item.getIntegral()));
        TextView distance_tv = (TextView) helper.getView(R.id.tv_distance);
        // Distance is hidden in this list.
        distance_tv.setVisibility(View.GONE);
        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);
        // A new layout manager and a new inner adapter are created on every bind, so a recycled
        // row always shows the goods of the item it is bound to.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        MyCollectionShopAdapter2 indexRecommendShopAdapter2 = new MyCollectionShopAdapter2(item.getGoodsList());
        // Nested scrolling is off so that the inner grid does not scroll apart from the outer
        // list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(indexRecommendShopAdapter2);
        indexRecommendShopAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NearbyBusinessShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                intent.putExtras(bundle);
                // The bundle goes both into the intent extras and into the start options argument;
                // the target reads "id" from the extras.
                mContext.startActivity(intent, bundle);
            }
        });
    }
}
