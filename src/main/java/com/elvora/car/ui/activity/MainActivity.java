/*
 * Home screen with four tabs hosted by a FragmentTabHost. Before building the UI it loads the
 * saved uid into the shared AppConsts.userId, so the tab fragments can read it. Each tab's
 * fragment class is instantiated by the tab host when its tab is shown, and the first tab added is
 * the one displayed at start.
 */
package com.elvora.car.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.ui.fragment.main.HomeClassifyFra;
import com.elvora.car.ui.fragment.main.HomeFra;
import com.elvora.car.ui.fragment.main.HomeMineFra;
import com.elvora.car.ui.fragment.main.HomeShoppingFra;
import com.elvora.car.utils.SharePrefUtil;

/**
 * 新版首页: 首页, 分类, 购物车, 我的
 */
public class MainActivity extends BaseFragAct {

    public FragmentTabHost mTabHost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 上次登录的用户 (LoginFra 存的 uid)
        AppConsts.userId = SharePrefUtil.getString(this, "uid", "");
        // The uid is read on every creation, so a uid saved elsewhere takes effect the next time
        // this Activity is created.
        setContentView(R.layout.act_main);
        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab; R.id.realtabcontent is the container that the tab
        // fragments are placed in.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // The tag strings identify tabs for tag-based switching, and the order of these calls
        // fixes the tab indexes 0 to 3.
        mTabHost.addTab(mTabHost.newTabSpec("home").setIndicator(getString(R.string.tab_home)), HomeFra.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("classify").setIndicator(getString(R.string.tab_classify)), HomeClassifyFra.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("shopping").setIndicator(getString(R.string.tab_shopping)), HomeShoppingFra.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("mine").setIndicator(getString(R.string.tab_mine)), HomeMineFra.class, null);
    }
}
