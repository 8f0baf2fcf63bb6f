/*
 * Banner calls this for each bound page, passing the item's index in its list.
 */
package cn.dalmelin.widget.banner.callback;

import android.view.View;

/**
 * 给轮播页的视图绑定数据
 */
public interface BindViewCallBack<V extends View, T> {

    void bindView(V view, T data, int reallyPosition);
}
