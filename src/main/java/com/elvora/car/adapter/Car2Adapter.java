/*
 * Shows each car-type group as an item_choose_car2 row: a header with the group name and a nested
 * vertical list of its car models drawn by Car2ChildAdapter. When a model in a nested list is
 * clicked, the registered listener receives the group's layout position and the model's index
 * within that group. A Resources.NotFoundException during binding is printed, and the row stays
 * partly bound.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.CarType2ListModel;

import java.util.List;

/**
 * 分类的数据适配器
 */

public class Car2Adapter extends BaseQuickAdapter<CarType2ListModel.DataListBean, BaseViewHolder> {

    private Context context;

    public Car2Adapter(Context context, @Nullable List<CarType2ListModel.DataListBean> data) {
        super(R.layout.item_choose_car2, data);
        this.context = context;
    }

    private onItemClickListener onItemClickListener;


    @Override
    protected void convert(final BaseViewHolder helper, CarType2ListModel.DataListBean item) {

        try {

            helper.setText(R.id.tv_header, "" + item.getName());

            RecyclerView rcvClassifyChild = helper.getView(R.id.rcvClassifyChild);
            // A new layout manager and child adapter are set on every bind, because a recycled row
            // may still hold another group's models.
            rcvClassifyChild.setLayoutManager(new LinearLayoutManager(context));
            Car2ChildAdapter mAdapter = new Car2ChildAdapter(item.getCarModelList());
            // Nested scrolling is turned off so the inner list moves with the outer list instead
            // of scrolling on its own.
            rcvClassifyChild.setNestedScrollingEnabled(false);
            rcvClassifyChild.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onItemClickListener != null) {
                        // The group position is read at click time rather than captured at bind.
                        // For example, the third model of the second group yields (view, 1, 2).
                        onItemClickListener.onItemClick(view, helper.getLayoutPosition(), position);
                    }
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
        /**
         * position is the group's layout position; last is the index of the clicked model inside
         * that group.
         */
        void onItemClick(View view, int position, int last);
    }
}
