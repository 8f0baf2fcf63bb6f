/*
 * Reuses HomeGoodsAdapter unchanged for a shop's goods; the constructor only passes context and
 * list up, so all rendering comes from the parent.
 */
package com.elvora.car.ui.fragment.shop.adapter;

import android.content.Context;

import com.elvora.car.bean.DataListBean;
import com.elvora.car.ui.fragment.goods.adapter.HomeGoodsAdapter;

import java.util.List;

/**
 * 门店的商品, 两列
 */
public class ShopGoodsAdapter extends HomeGoodsAdapter {

    public ShopGoodsAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
