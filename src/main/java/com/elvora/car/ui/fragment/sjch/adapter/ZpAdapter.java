/*
 * Shows zuopinBean entries exactly as ZlzpAdapter does; the constructor only forwards the context
 * and list.
 */
package com.elvora.car.ui.fragment.sjch.adapter;

import android.content.Context;

import com.elvora.car.bean.myBean.zuopinBean;

import java.util.List;

/**
 * 作品列表：与专栏作品一样显示
 */
public class ZpAdapter extends ZlzpAdapter {

    public ZpAdapter(Context context, List<zuopinBean> listBeans) {
        super(context, listBeans);
    }
}
