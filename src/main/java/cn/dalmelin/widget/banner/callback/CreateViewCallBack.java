/*
 * Banner calls this for each new page holder and stretches the returned view to fill the carousel.
 */
package cn.dalmelin.widget.banner.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 创建轮播页的视图
 */
public interface CreateViewCallBack {

    View createView(Context context, ViewGroup parent, int viewType);
}
