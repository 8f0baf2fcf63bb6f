/*
 * Reuses CgxBxgxAdapter unchanged, so rows get that adapter's layout, image, title and tap
 * callback.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;

import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 草稿箱-行业资讯: 与保险共享的草稿一样显示
 */
public class CgxHyzxAdapter extends CgxBxgxAdapter {

    public CgxHyzxAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
