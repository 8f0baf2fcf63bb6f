/*
 * Reuses all of HomeGoodsAdapter's binding and click handling, changing only the row layout to
 * item_shop_classify_goods.
 */
package com.elvora.car.ui.fragment.goods.adapter;

import android.content.Context;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 商品, 一列 (分类下的商品)
 */
public class GoodsAdapter extends HomeGoodsAdapter {

    public GoodsAdapter(Context context, List<DataListBean> list) {
        super(context, list, R.layout.item_shop_classify_goods);
    }
}
