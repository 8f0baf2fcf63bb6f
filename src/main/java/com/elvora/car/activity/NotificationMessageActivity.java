/*
 * Notification screen with two tabs, system notifications and merchant information, each a
 * fragment shown in a view pager. initData builds the list of fragment and title pairs, and
 * initView wraps it in an adapter, adds a tab for each entry and links the tabs to the pager.
 * initView reads pagerList, so initData must have run before it.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;

import butterknife.BindView;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.TabViewPagerAdapter;
import com.elvora.car.fragment.NotificationBusinessFragment;
import com.elvora.car.fragment.NotificationSystemFragment;
import com.elvora.car.bean.PagerInfo;
import com.elvora.car.widget.NoAnimationViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知页面
 */
public class NotificationMessageActivity extends BaseTooBarActivity {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewPager;

    private TabViewPagerAdapter mAdapter;

    //导航集合
    private List<PagerInfo> pagerList;

    @Override
    public void initData() {
        // The order of the adds is the tab order: index 0 is system notifications and index 1 is
        // merchant information.
        pagerList = new ArrayList<PagerInfo>();

        //设置导航条数以及内容
        PagerInfo systemInfo = new PagerInfo(new NotificationSystemFragment(), "系统通知");
        PagerInfo shopInfo = new PagerInfo(new NotificationBusinessFragment(), "商家信息");

        pagerList.add(systemInfo);
        pagerList.add(shopInfo);

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), pagerList);
        /**
         * 动态添加导航
         */
        for (int i = 0; i < pagerList.size(); i++) {
            // Tab titles come from the adapter, which takes them from the PagerInfo entries.
            tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
        }
        //为ViewPager设置适配器
        viewPager.setAdapter(mAdapter);

        //TabLayout设置模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        //TabLayout和ViewPager关联
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    public void initTooBar() {

        setTitle("消息");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_notification_message;
    }
}
