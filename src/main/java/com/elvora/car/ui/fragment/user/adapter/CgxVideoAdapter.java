/*
 * Inherits everything from CgxBxgxAdapter, so its rows look and report taps exactly as that
 * adapter's do.
 */
package com.elvora.car.ui.fragment.user.adapter;

import android.content.Context;

import com.elvora.car.bean.DataListBean;

import java.util.List;

/**
 * 草稿箱-视频: 与保险共享的草稿一样显示
 */
public class CgxVideoAdapter extends CgxBxgxAdapter {

    public CgxVideoAdapter(Context context, List<DataListBean> list) {
        super(context, list);
    }
}
