/*
 * Same rows and click handling as HomeGoodsAdapter, inflated with the single-column
 * item_shop_classify_goods layout that GoodsAdapter also uses.
 */
package com.elvora.car.ui.fragment.goods.adapter;

import android.content.Context;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 为您推荐的商品, 一列
 */
public class RecommendGoodsAdapter extends HomeGoodsAdapter {

    public RecommendGoodsAdapter(Context context, List<DataListBean> list) {
        super(context, list, R.layout.item_shop_classify_goods);
    }
}
