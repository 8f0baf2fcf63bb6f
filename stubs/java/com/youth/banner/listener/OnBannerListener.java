// Stand-in for youth Banner 1.4 (com.youth.banner, not served here; the served 2.x has another API): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
