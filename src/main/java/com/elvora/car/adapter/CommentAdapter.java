/*
 * Renders a list of strings as shop rows. Each row gets a click target on shop_click, a fixed
 * placeholder image, the string as its title, and a nested three-column grid RecyclerView.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的数据适配器
 */

public class CommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registering shop_click sends taps on that view to the adapter's item-child click
        // listener, which the owner sets.
        helper.addOnClickListener(R.id.shop_click);
        RoundedImageView ivPic=(RoundedImageView)helper.getView(R.id.ivPic);
        GlideUtils.load(mContext,R.drawable.tupian,ivPic);

        helper.setText(R.id.tvTitle, item);
                RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);

        List<String> mPayChoice = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            mPayChoice.add(i + "店铺");
        }

        // A new grid manager and adapter are attached on every bind, so a recycled row never keeps
        // the previous row's nested adapter. The nested adapter starts with an empty list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
       NearbyBusinessAdapter2 mAdapter = new NearbyBusinessAdapter2(new ArrayList<>());
        // With nested scrolling off, the inner grid does not take scroll gestures away from the
        // outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);



    }
}
