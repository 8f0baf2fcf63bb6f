/*
 * Uses the same nested layout as Car2Adapter: an item_choose_car2 row holds the group name and an
 * inner Car2ChildAdapter list of the group's car models. A click on a model is handled here and
 * not handed to a listener. It logs the model's name and id, then opens WebActivity with the
 * model's name under "title" and its url under "url". A missing resource during binding is
 * printed, and the row stays partly bound.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.activity.WebActivity;
import com.elvora.car.model.CarType2ListModel;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 分类的数据适配器
 */

public class Car3Adapter extends BaseQuickAdapter<CarType2ListModel.DataListBean, BaseViewHolder> {

    private Context context;

    public Car3Adapter(Context context, @Nullable List<CarType2ListModel.DataListBean> data) {
        super(R.layout.item_choose_car2, data);
        this.context = context;
    }

    private onItemClickListener onItemClickListener;


    @Override
    protected void convert(BaseViewHolder helper, CarType2ListModel.DataListBean item) {

        try {

            helper.setText(R.id.tv_header, "" + item.getName());

            RecyclerView rcvClassifyChild = helper.getView(R.id.rcvClassifyChild);
            // A fresh layout manager and child adapter are set on each bind so a recycled row
            // never shows a previous group's models.
            rcvClassifyChild.setLayoutManager(new LinearLayoutManager(context));
            // Declared final so the click callback can read the model list of this particular
            // row's child adapter.
            final Car2ChildAdapter mAdapter = new Car2ChildAdapter(item.getCarModelList());
            rcvClassifyChild.setNestedScrollingEnabled(false);
            rcvClassifyChild.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The name and id are concatenated without a separator.
                    Logger.d(mAdapter.getData().get(position).getName() +mAdapter.getData().get(position).getId());
                    Intent i = new Intent(mContext,WebActivity.class);
                    // Title and url are looked up by the clicked index in this row's child data,
                    // not in the outer group list.
                    i.putExtra("title",mAdapter.getData().get(position).getName());
                    i.putExtra("url",mAdapter.getData().get(position).getUrl());
                    mContext.startActivity(i);

                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item点击事件
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position, int last);
    }
}
