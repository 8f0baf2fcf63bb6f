/*
 * Builds a tabbed flash-sale screen from time slots fetched from the server. After the layout is
 * inflated and bound, one post with cmd getTimeZoneList is sent. On success, each slot's start
 * time is compared with the current HHmm time and with the next slot's start (or 24:00 for the
 * last slot) to give a status label and a type code. One XsqgListFra per slot is then created with
 * the slot id and type, wrapped in a TabViewPagerAdapter and linked to the TabLayout with custom
 * tab views, and the in-progress slot is selected. setStatus restyles the tab texts when a tab is
 * selected or reselected.
 */
package com.elvora.car.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.elvora.car.R;
import com.elvora.car.adapter.TabViewPagerAdapter;
import com.elvora.car.bean.PagerInfo;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.DateUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * @function 限时枪购
 */

public class XsqgFra extends TitleFragment {
    /**
     * Holds the binding returned by ButterKnife.bind for the tabs and viewPager fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Created in initView and filled only in the success callback, with one entry per slot in
     * dataList order. List positions therefore match tab and page positions.
     */
    private List<PagerInfo> pagerList;
    private TabViewPagerAdapter mAdapter;

    @Override
    public String getTitleName() {
        return "限时抢购";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_xsqg, container, false);
        // Binding must follow inflation because the views are looked up in rootView. initView runs
        // last, since the reply it waits for uses tabs and viewPager.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        pagerList = new ArrayList<>();
        getTimeZoneList();
    }

    /**
     * The request is asynchronous and all tab and pager setup happens in its callback, so the
     * screen shows no tabs until the reply arrives.
     */
    private void getTimeZoneList() {
        final Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getTimeZoneList");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Declared outside the loop, so the label keeps its last assigned value from one
                // slot to the next until a branch below overwrites it.
                String statusStr = "未开始";
                int index = 0;//正在进行中的index
                String nowTime = DateUtil.getcurrentTime("HHmm");
                // With no slots nothing is built, so the pager never gets an adapter.
                if (resultBean.dataList == null || resultBean.dataList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    int type = 0;//当前时段的状态，0正在进行时，1已经结束，2未开始
                    try {
                        // Times are compared as plain integers of the HHmm form. For example,
                        // "09:30" becomes 930 and a current time of "1015" becomes 1015.
                        int nowNum = Integer.valueOf(nowTime);
                        String statretime = resultBean.dataList.get(i).getName().replace(":", "");
                        int statertimeNum = Integer.valueOf(statretime);
                        String endtime;
                        // The last slot ends at 24:00, which is 2400. No HHmm value reaches 2400,
                        // so the final slot is never classed as ended.
                        if (i == resultBean.dataList.size() - 1) {
                            endtime = "24:00";
                        } else {
                            endtime = resultBean.dataList.get(i + 1).getName();
                        }
                        String endretime = endtime.replace(":", "");
                        int endtimeNum = Integer.valueOf(endretime);
                        // Example with slots 10:00, 14:00 and 20:00 at 15:20 (1520). Slot 0 has
                        // 1520 >= 1000 and 1520 >= 1400, so it is ended (type 1). Slot 1 has 1520
                        // >= 1400 and 1520 < 2000, so it is in progress and index becomes 1. Slot
                        // 2 has 1520 < 2000, so it has not started (type 2).
                        if (nowNum >= statertimeNum) {
                            if (nowNum >= endtimeNum) {
                                statusStr = "已结束";
                                type = 1;
                            } else {
                                statusStr = "正在疯抢";
                                type = 0;
                                // If more than one slot matched, the last one would win. With
                                // start times in ascending order, at most one can match.
                                index = i;
                            }
                        } else {
                            statusStr = "即将开抢";
                            type = 2;
                        }
                    } catch (Exception e) {
                        // On a parse failure the slot is still added, with type left at 0 and
                        // statusStr holding whatever value it had.
                        Logger.d(e);
                    }
                    XsqgListFra listFra = new XsqgListFra();
                    Bundle bundle = new Bundle();
                    // The page fragment receives the slot id and type code through its arguments,
                    // under the keys "id" and "type".
                    bundle.putString("id", resultBean.dataList.get(i).id);
                    bundle.putInt("type", type);
                    listFra.setArguments(bundle);
                    // The slot name and status label travel with the page into the adapter, which
                    // supplies the custom tab views below.
                    PagerInfo pagerInfo = new PagerInfo(listFra, resultBean.dataList.get(i).getName(), statusStr);
                    pagerList.add(pagerInfo);
                }
                mAdapter = new TabViewPagerAdapter(getContext(), getChildFragmentManager(), pagerList);
                viewPager.setAdapter(mAdapter);

                // Tabs become scrollable with more than four slots and have fixed width with four
                // or fewer.
                if (resultBean.dataList.size() > 4) {
                    tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabs.setTabMode(TabLayout.MODE_FIXED);
                }
                // setupWithViewPager creates the tabs from the adapter, so the custom views can
                // only be attached after this call.
                tabs.setupWithViewPager(viewPager);
                for (int i = 0; i < pagerList.size(); i++) {
                    // setStatus depends on these custom views, because it looks up tv_top and
                    // tv_bottom inside each tab's custom view.
                    tabs.getTabAt(i).setCustomView(mAdapter.getTabView(i));
                }
                tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());
                        // Selecting a tab moves the pager to that page and restyles all tabs.
                        setStatus(tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        setStatus(tab);
                    }
                });
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // When the user swipes, this moves the tab indicator to the new page.
                        tabs.setScrollPosition(position, 0f, true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Takes the first child of the TabLayout as the strip holding one view per tab,
                // and marks each of those tab views as not clickable.
                LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    if (tabView != null) {
                        tabView.setClickable(false);
                    }
                }
                // This runs after both listeners are registered, so a selection change reaches the
                // pager and setStatus through them.
                tabs.getTabAt(index).select();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * The selected tab gets top text size 16 in white; all other tabs get size 14 in color_d7. The
     * bottom text is size 14 either way, and only its color changes. Every tab must have a custom
     * view containing tv_top and tv_bottom.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView tv_top = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_top);
                tv_top.setTextSize(16);
                tv_top.setTextColor(getResources().getColor(R.color.white));
                TextView tv_bottom = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_bottom);
                tv_bottom.setTextColor(getResources().getColor(R.color.white));
                tv_bottom.setTextSize(14);
            } else {
                TextView tv_top = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_top);
                tv_top.setTextSize(14);
                tv_top.setTextColor(getResources().getColor(R.color.color_d7));
                TextView tv_bottom = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_bottom);
                tv_bottom.setTextColor(getResources().getColor(R.color.color_d7));
                tv_bottom.setTextSize(14);
            }
        }
    }
}
