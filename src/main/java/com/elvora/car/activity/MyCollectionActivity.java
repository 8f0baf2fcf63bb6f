/*
 * Shows the user's collections as two swipeable pages, goods first and shops second, each a
 * fragment paired with its tab title in a PagerInfo. initData builds the page list and initView
 * hands it to a TabViewPagerAdapter, so initView depends on pagerList having been filled first.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.TabViewPagerAdapter;
import com.elvora.car.fragment.MyCollectionGoodsFragment;
import com.elvora.car.fragment.MyCollectionShopFragment;
import com.elvora.car.bean.PagerInfo;
import com.elvora.car.utils.SPUserUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseTooBarActivity {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TabViewPagerAdapter mAdapter;  // 声明一个适配器对象
    private List<PagerInfo> pagerList; // 用于存放PagerInfo对象的List

    private SPUserUtils config;

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData() {
        pagerList = new ArrayList<>();

        // The order of adding decides tab position: goods is position 0, which initView selects,
        // and shops is position 1.
        MyCollectionGoodsFragment goodsFragment=new MyCollectionGoodsFragment();
        PagerInfo goodsPage = new PagerInfo(goodsFragment,"商品");

        MyCollectionShopFragment shopFragment=new MyCollectionShopFragment();
        PagerInfo shopPage = new PagerInfo(shopFragment,"店铺");


        pagerList.add(goodsPage);
        pagerList.add(shopPage);



    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(),pagerList);
        for (int i = 0; i < pagerList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
        }
        viewPager.setAdapter(mAdapter);// 适配器的设置
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Once setupWithViewPager links the pager, the tabs follow the adapter's pages, and a
        // swipe or a tab tap moves the other view too.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        config = SPUserUtils.sharedInstance();
    }

    @Override
    public void initTooBar() {
        setTitle("我的收藏");
    }
}
