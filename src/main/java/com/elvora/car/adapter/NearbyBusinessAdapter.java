/*
 * Lists nearby stores, each row with an icon, name, distance, rating and a nested three-column
 * grid of that store's goods. Clicks on the icon and on ll_Store go to the adapter's child-click
 * listener. A tap on any goods cell opens ShopDetailAct for the store. A long press calls the
 * listener stored by the overloaded setOnItemClickListener.
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetStoreByNearModel;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.widget.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NearbyBusinessAdapter extends BaseQuickAdapter<GetStoreByNearModel.DataListBean, BaseViewHolder> {
    private onItemClickListener onItemClickListener;
    /**
     * Stays empty unless the two-argument constructor is used. An empty or null value makes goods
     * taps send getId(), and any other value sends getStoreId().
     */
    private String from = "";
    public NearbyBusinessAdapter(@Nullable List<GetStoreByNearModel.DataListBean> data) {
        super(R.layout.item_shop_rectang_fragment, data);
    }

    public NearbyBusinessAdapter(@Nullable List<GetStoreByNearModel.DataListBean> data, String from) {
        super(R.layout.item_shop_rectang_fragment, data);
        this.from = from;
    }
    @Override
    protected void convert(BaseViewHolder helper, GetStoreByNearModel.DataListBean item) {
        helper.addOnClickListener(R.id.shop_click);
        helper.addOnClickListener(R.id.ll_Store);
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.shop_click);
        GlideUtils.load(mContext, item.getIcon(), imageView);
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tv_distance, "距离" + item.getDistance());
        RatingBar mRatingBar = (RatingBar) helper.getView(R.id.rbBbms);
        mRatingBar.setSelectedNumber(Float.valueOf(item.getIntegral()));

        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(manager);
        // A new inner adapter and new listeners are built on every bind, and they capture this
        // call's item. A recycled row therefore never sends the store id of the item it showed
        // before.
        NearbyBusinessAdapter2 mAdapter = new NearbyBusinessAdapter2(item.getGoodsList());
        // With nested scrolling disabled, the outer list handles scroll gestures made over the
        // grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailAct.class);
                Bundle bundle = new Bundle();
                if (TextUtils.isEmpty(from)) {
                    bundle.putString("id", item.getId());
                } else {
                    bundle.putString("id", item.getStoreId());
                }
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }

    /**
     * The callback takes no arguments, so a receiver learns only that some goods cell was
     * long-pressed, not which store or which cell.
     */
    public interface onItemClickListener {
        void onItemClick();
    }

    /**
     * Overloads the base adapter's setOnItemClickListener. This version stores the callback used
     * for long presses on nested goods cells and has no effect on row clicks.
     */
    public void setOnItemClickListener(onItemClickListener onClickListener) {
        onItemClickListener = onClickListener;
    }
}
