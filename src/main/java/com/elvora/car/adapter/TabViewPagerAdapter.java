package com.elvora.car.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elvora.car.bean.PagerInfo;

import java.util.List;

/**
 * 带标题的页面，标题给 TabLayout 用
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {

    private final List<PagerInfo> mList;

    public TabViewPagerAdapter(FragmentManager fm, List<PagerInfo> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTitleRes();
    }
}
