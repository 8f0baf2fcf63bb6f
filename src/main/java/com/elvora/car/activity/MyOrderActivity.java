/*
 * Shows the user's orders split by state into eight tabs, each a MyOrderFragment created with its
 * own status code and paired with its title in a PagerInfo. The caller picks the opening tab
 * through an int extra named index, read before the pages are built and applied after the adapter
 * is attached.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.TabViewPagerAdapter;
import com.elvora.car.fragment.MyOrderFragment;
import com.elvora.car.bean.PagerInfo;
import com.elvora.car.utils.SPUserUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseTooBarActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private SPUserUtils config;
    private int index = 0;
    private TabViewPagerAdapter mAdapter;  // 声明一个适配器对象
    private List<PagerInfo> pagerList; // 用于存放PagerInfo对象的List

    @Override
    public int setContentViewID() {
        // Reuses the collection screen's layout, which supplies the tabs and viewpager views bound
        // above.
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // index is a tab position, not a status code; without extras or without the key it
            // stays 0, the 全部 tab.
            index = bundle.getInt("index", 0); // 读出integer类型的值
        }

        pagerList = new ArrayList<>();
        MyOrderFragment allOrders = MyOrderFragment.newInstance(0);
        MyOrderFragment nonpaying = MyOrderFragment.newInstance(1);
        MyOrderFragment stayshipped = MyOrderFragment.newInstance(2);
        MyOrderFragment waitreceipt = MyOrderFragment.newInstance(3);
        // Status codes match tab position only up to position 3; after that they differ, e.g.
        // position 4, the 待取货 tab, gets code 9, and position 7 gets 5.
        MyOrderFragment waitpickup = MyOrderFragment.newInstance(9);
        MyOrderFragment waitappraise = MyOrderFragment.newInstance(4);
        MyOrderFragment refund = MyOrderFragment.newInstance(6);
        MyOrderFragment completedOrders = MyOrderFragment.newInstance(5);

        PagerInfo allPage = new PagerInfo(allOrders, "全部");
        PagerInfo nonpayingtitle = new PagerInfo(nonpaying, "待付款");
        PagerInfo stayshippedtitle = new PagerInfo(stayshipped, "待发货");
        PagerInfo waitreceipttitle = new PagerInfo(waitreceipt, "待收货");
        PagerInfo waitpickuptitle = new PagerInfo(waitpickup, "待取货");
        PagerInfo waitappraisetitle = new PagerInfo(waitappraise, "待评价");
        PagerInfo refundtitle = new PagerInfo(refund, "退款/售后");
        PagerInfo completedPage = new PagerInfo(completedOrders, "已完成");

        pagerList.add(allPage);
        pagerList.add(nonpayingtitle);
        pagerList.add(stayshippedtitle);
        pagerList.add(waitreceipttitle);
        pagerList.add(waitpickuptitle);
        pagerList.add(waitappraisetitle);
        pagerList.add(refundtitle);
        pagerList.add(completedPage);

        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), pagerList);
        for (int i = 0; i < pagerList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
        }
        viewPager.setAdapter(mAdapter);// 适配器的设置
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager clamps the position into 0 to 7 for these eight pages, so an index outside
        // that range opens the first or last tab instead of failing.
        viewPager.setCurrentItem(index);

    }

    @Override
    public void initTooBar() {
        setTitle("我的订单");
    }

}
