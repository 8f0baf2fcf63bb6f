/*
 * Lists DataListBean items as text rows, each showing the item's name and money in the
 * item_market_shop_text layout.
 */
package com.elvora.car.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

public class MarketUseShopTextAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public MarketUseShopTextAdapter(@Nullable List<DataListBean> data) {
        super(R.layout.item_market_shop_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.child_text, item.name);
        // money is set as given, with no formatting or sign added here.
        helper.setText(R.id.tvMoney, item.money);

    }
}
