/*
 * Pages a fixed list of fragments, with no titles. The list is kept as given and read by position.
 */
package com.elvora.car.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdatper extends FragmentPagerAdapter {

    private final List<Fragment> mList;

    public ViewPagerAdatper(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // The reference is final, but the list's contents can still change through the caller's
        // reference.
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
