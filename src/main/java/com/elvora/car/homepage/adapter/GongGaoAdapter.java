/*
 * Shows each announcement as one line built from the buyer's nickname and the amount. For example,
 * nickname "A" with amount "99" gives "A购买了价值99元的商品".
 */
package com.elvora.car.homepage.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.homepage.model.GongGaoModel;

import java.util.List;

/**
 * 公告
 */
public class GongGaoAdapter extends BaseQuickAdapter<GongGaoModel.DataListBean, BaseViewHolder> {
    public GongGaoAdapter(@Nullable List<GongGaoModel.DataListBean> data) {
        super(R.layout.item_gong_gao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongGaoModel.DataListBean item) {
        helper.setText(R.id.tvTitle, item.getNickName() + "购买了价值" + item.getAmount() + "元的商品");
    }
}
