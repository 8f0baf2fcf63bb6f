/*
 * Builds a three-tab screen whose pages are UserYhListFra instances that differ only in the state
 * argument they receive. initView creates each list page with its own Bundle and collects the
 * pages in fragments. It then hands that list and the tab titles to a pager adapter on the child
 * fragment manager, and finally attaches the tab strip to the pager.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.ui.fragment.CachableFrg;

import java.util.ArrayList;
import java.util.List;

public class UserYhFbFra extends CachableFrg {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pages in tab order; the page at position i pairs with titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_order;
    }

    @Override
    protected void initView() {
        // The titles read All, In progress and Ended, matching the state values empty, "0" and "1"
        // set below.
        String[] titles = {"全部", "进行中", "已结束"};
        UserYhListFra myTrackFra = new UserYhListFra();
        Bundle bundle = new Bundle();
        bundle.putString("state", "");
        // Every page passes category "2"; only state varies between the tabs.
        bundle.putString("category", "2");
        myTrackFra.setArguments(bundle);

        UserYhListFra myTrackFra1 = new UserYhListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "0");
        bundle1.putString("category", "2");
        myTrackFra1.setArguments(bundle1);

        UserYhListFra myTrackFra2 = new UserYhListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "1");
        bundle2.putString("category", "2");
        myTrackFra2.setArguments(bundle2);
        
        fragments.add(myTrackFra);
        fragments.add(myTrackFra1);
        fragments.add(myTrackFra2);
        // Using the child fragment manager keeps the pages owned by this fragment rather than by
        // the activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // The adapter is set first because the tab layout takes its tabs and titles from the
        // pager's adapter when attached.
        tabLayout.setViewPager(viewPager);
    }
}
