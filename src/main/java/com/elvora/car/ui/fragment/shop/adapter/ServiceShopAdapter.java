/*
 * Adds nothing to SearchShopAdapter: same layout, binding and click listener, with context and
 * list passed straight through.
 */
package com.elvora.car.ui.fragment.shop.adapter;

import android.content.Context;

import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 服务门店列表：与搜索到的门店一样显示图标、名称、地址、距离
 */
public class ServiceShopAdapter extends SearchShopAdapter {

    public ServiceShopAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
