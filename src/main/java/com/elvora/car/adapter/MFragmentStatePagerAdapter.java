/*
 * Pages fragments from a list, with titles taken from an array at the same index. The titles array
 * must have at least as many entries as the list has fragments.
 */
package com.elvora.car.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public MFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behavior, only the page currently shown is moved to the resumed state; the
        // other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles with the fragment's position, so a shorter array throws for the later
        // pages.
        return titles[position];
    }
}
