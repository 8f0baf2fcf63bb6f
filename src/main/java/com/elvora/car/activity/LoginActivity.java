/*
 * Login screen with two tabs, code login and password login, each a fragment in a ViewPager.
 * initData builds the page list that initView hands to TabViewPagerAdapter, and setupWithViewPager
 * links the tabs to the pages.
 */
package com.elvora.car.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.TabViewPagerAdapter;
import com.elvora.car.bean.PagerInfo;
import com.elvora.car.fragment.LoginForPhoneFragment;
import com.elvora.car.fragment.LoginForPwdFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录：验证码登录和密码登录两页
 */
public class LoginActivity extends BaseTooBarActivity {

    private List<PagerInfo> pagerList;

    @Override
    public int setContentViewID() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        pagerList = new ArrayList<>();
        pagerList.add(new PagerInfo(new LoginForPhoneFragment(), "验证码登录"));
        pagerList.add(new PagerInfo(new LoginForPwdFragment(), "密码登录"));
    }

    @Override
    public void initTooBar() {
        setTitle("登录");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), pagerList));
        // MODE_FIXED keeps both tabs visible and sharing the width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }
}
