/*
 * Banner passes the clicked page view, its item and its index in the list.
 */
package cn.dalmelin.widget.banner.callback;

import android.view.View;

/**
 * 点击轮播页
 */
public interface OnClickBannerListener<V extends View, T> {

    void onClickBanner(V view, T data, int position);
}
