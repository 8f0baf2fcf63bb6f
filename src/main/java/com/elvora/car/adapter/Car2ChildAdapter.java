/*
 * Renders one group's car models into item_choose_car rows, each showing the model name and a
 * cover image loaded through GlideUtils. Car2Adapter and Car3Adapter use it as the adapter of
 * their nested lists.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.CarType2ListModel;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

/**
 * 二级分类适配器
 */

public class Car2ChildAdapter extends BaseQuickAdapter<CarType2ListModel.DataListBean.CarModelListBean, BaseViewHolder> {


    public Car2ChildAdapter(@Nullable List<CarType2ListModel.DataListBean.CarModelListBean> data) {
        super(R.layout.item_choose_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarType2ListModel.DataListBean.CarModelListBean item) {

        // Any exception raised while binding a row is printed and swallowed, so a bad item leaves
        // only its own row partly filled.
        try {
            // Prefixing "" makes a null name show as "null".
            helper.setText(R.id.tv_goods_share_name, "" + item.getName());
            ImageView iv_goods_share_icon = helper.getView(R.id.iv_goods_share_icon);
            GlideUtils.load(mContext, item.getCover(),iv_goods_share_icon);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
