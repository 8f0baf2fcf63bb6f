/*
 * Shows a list of goods categories, each with a rounded image, a title and a nested grid of that
 * category's goods. The type given to the constructor picks the layout and the target screen: type
 * 1 uses a plain grid of FactoryAdapter cells that open NearbyBusinessShopActivity. Every other
 * type, including the default 0 from the one-argument constructor, uses a two-column grid with
 * line decorations whose cells open GoodsDetailsActivity. Both paths send the tapped good's id
 * under the key "id".
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.activity.NearbyBusinessShopActivity;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.homepage.adapter.GoodsList3GoodsTypeAdapter;
import com.elvora.car.homepage.model.HomeDataModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.widget.GridItemDecoration;

import java.util.List;

public class GoodsNewTypeAdapter extends BaseQuickAdapter<HomeDataModel.ImageListBean, BaseViewHolder> {
    /**
     * Layout switch. It stays 0 unless the two-argument constructor sets it.
     */
    private int type;

    public GoodsNewTypeAdapter(@Nullable List<HomeDataModel.ImageListBean> data) {
        super(R.layout.item_new_goods_type, data);
    }

    public GoodsNewTypeAdapter(int type, @Nullable List<HomeDataModel.ImageListBean> data) {
        super(R.layout.item_new_goods_type, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.ImageListBean item) {
        // Sends taps on the category image to this adapter's child-click listener, which the host
        // sets.
        helper.addOnClickListener(R.id.ivPic);
        ImageView imageView = helper.getView(R.id.ivPic);
        GlideUtils.loadRound(mContext, item.getImage(), imageView);
        TextView textView = helper.getView(R.id.tvTitle);
        textView.setText(item.getCateName());
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        if (type == 1) {
            helper.getView(R.id.view).setVisibility(View.GONE);
            // More than four goods gives two rows that scroll sideways. For 6 goods that is 2 rows
            // of 3 columns. Four or fewer fill one four-column row.
            if (item.getGoodsList().size()>4){
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2,GridLayoutManager.HORIZONTAL,false));
            }else {
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            }
            // A new inner adapter is built on every bind from the item's goods list.
            FactoryAdapter mAdapter = new FactoryAdapter(item.getGoodsList());
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, NearbyBusinessShopActivity.class);
                    Bundle bundle = new Bundle();
                    // Reads the id from the inner adapter's own data at the tapped position.
                    bundle.putString("id", mAdapter.getData().get(position).getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent, bundle);
                }
            });
        } else {
            textView.setGravity(Gravity.CENTER);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
            // Recycled views keep their decorations, so the divider is added only on the first
            // bind. Adding it again would stack the spacing.
            if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(
                    new GridItemDecoration.Builder(mContext)
                            .setHorizontalSpan(R.dimen.dp_3)
                            .setVerticalSpan(R.dimen.dp_3)
                            .setColorResource(R.color.line_color)
                            .setShowLastLine(false)
                            .build());
            mRecyclerView.setLayoutManager(layoutManager);
            GoodsList3GoodsTypeAdapter mAdapter = new GoodsList3GoodsTypeAdapter(item.getGoodsList());
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // Same id lookup as the type 1 branch, but it opens the goods detail screen.
                    bundle.putString("id", mAdapter.getData().get(position).getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent, bundle);
                }
            });
        }
    }
}
