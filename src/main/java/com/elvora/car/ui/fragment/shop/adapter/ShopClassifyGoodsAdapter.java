/*
 * Reuses HomeGoodsAdapter, passing its own row layout item_shop_classify_goods as the third
 * constructor argument. Overrides nothing, so all binding comes from the parent class.
 */
package com.elvora.car.ui.fragment.shop.adapter;

import android.content.Context;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.ui.fragment.goods.adapter.HomeGoodsAdapter;

import java.util.List;

/**
 * 门店分类下的商品, 一行一个
 */
public class ShopClassifyGoodsAdapter extends HomeGoodsAdapter {

    public ShopClassifyGoodsAdapter(Context context, List<DataListBean> list) {
        super(context, list, R.layout.item_shop_classify_goods);
    }
}
