package com.elvora.car.tiktok;

@Deprecated
public interface OnViewPagerListener {
    void onInitComplete();
    /***
     * 释放监听
     * @param isNext 是否是下一个
     * @param position  当前位置
     */
    void onPageRelease(boolean isNext,int position);

    /***
     * 选中监听
     * @param position  当前位置
     * @param isBottom  是否滑动到底部
     */
    void onPageSelected(int position,boolean isBottom);
}
