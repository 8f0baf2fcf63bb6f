/*
 * Shows each second-level category as an item_classify_group row: the group name followed by a
 * nested list of its goods drawn by ChildDetailsAdapter. Clicking a goods entry opens
 * GoodsDetailsActivity and passes the entry's id in a bundle under "id". The listener passed to
 * the constructor is stored in clickListener.
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.Interface.OnClassifyItemClickListener;
import com.elvora.car.R;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.model.ClassModel;
import com.elvora.car.widget.GridDividerItemDecoration;

import java.util.List;

/**
 * 分类的数据适配器
 */

public class ClassifyAdapter extends BaseQuickAdapter<ClassModel.DataListBean.Cate2ListBean, BaseViewHolder> {

    private OnClassifyItemClickListener clickListener;

    public ClassifyAdapter(List<ClassModel.DataListBean.Cate2ListBean> data, OnClassifyItemClickListener
            onClassifyItemClickListener) {
        super(R.layout.item_classify_group, data);
        this.clickListener = onClassifyItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassModel.DataListBean.Cate2ListBean item) {

        helper.setText(R.id.tvGroupName, item.getName());

        RecyclerView rcvClassifyChild = helper.getView(R.id.rcvClassifyChild);
        // The tag marks a nested list that has already been set up, so the grid manager and
        // divider decoration are added once per view. Without it, each rebind of a recycled row
        // would stack another decoration.
        if (null == rcvClassifyChild.getTag()) {
            rcvClassifyChild.setLayoutManager(new GridLayoutManager(mContext, 3));
            rcvClassifyChild.addItemDecoration(new GridDividerItemDecoration(5, mContext.getResources().getColor(R.color.white)));
            rcvClassifyChild.setTag("item");
        }

        // The layout manager is replaced on every bind, so the goods appear in a single vertical
        // column while the decoration added above stays attached.
        rcvClassifyChild.setLayoutManager(new LinearLayoutManager(mContext));
        final ChildDetailsAdapter mAdapter = new ChildDetailsAdapter(item.getGoodsList());
        rcvClassifyChild.setNestedScrollingEnabled(false);
        rcvClassifyChild.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The id comes from this row's own child adapter at the clicked index.
                bundle.putString("id", mAdapter.getData().get(position).getId());
                intent.putExtras(bundle);
                // The same bundle goes in as intent extras and is also passed as the options
                // argument of startActivity.
                mContext.startActivity(intent, bundle);
            }
        });

    }

}
