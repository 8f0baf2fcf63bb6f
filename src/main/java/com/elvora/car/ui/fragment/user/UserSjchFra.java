/*
 * Shows a tab strip over a pager with two UserSjchListFra pages, titled 我的作品 and 我的收藏, that differ
 * only in their "state" argument: "1" for the first and "2" for the second. onCreateView binds the
 * views and runs initView, which builds the pages and links the pager to the tab strip.
 * onDestroyView releases the bindings.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设计出行: 我的作品和收藏的大师作品
 */
public class UserSjchFra extends TitleFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    /**
     * Pages in tab order, matched index by index with the titles array in initView.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "我的作品";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_tab, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        String[] titles = {"我的作品", "我的收藏"};

        UserSjchListFra zpListFra = new UserSjchListFra();
        Bundle zp = new Bundle();
        // "state" selects which list the page loads: "1" for the first tab and "2" for the second.
        zp.putString("state", "1");
        zpListFra.setArguments(zp);
        UserSjchListFra scListFra = new UserSjchListFra();
        Bundle sc = new Bundle();
        sc.putString("state", "2");
        scListFra.setArguments(sc);

        // initView runs on each onCreateView, while this list lives as long as the fragment
        // object. Without the clear, a recreated view would carry four or more pages against two
        // titles.
        fragments.clear();
        fragments.add(zpListFra);
        fragments.add(scListFra);

        // The child fragment manager makes the pages belong to this fragment. The adapter is set
        // before setViewPager so the tab strip has pages to build its tabs from.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView so that the tab strip and pager fields become null once
        // the view is gone.
        unbinder.unbind();
    }
}
