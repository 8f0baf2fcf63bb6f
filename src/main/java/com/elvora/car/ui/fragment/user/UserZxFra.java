/*
 * Shows a titled two-tab pager whose pages are two UserZxListFra instances. They differ only in
 * the state argument: 1 for the first tab and 2 for the second. onCreateView inflates the tab
 * layout, binds the views, then builds the pages; onDestroyView releases the binding.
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
 * 我的资源信息: 我发布的和我收藏的
 */
public class UserZxFra extends TitleFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "我的资源";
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
        // Tab titles pair with fragments by index, so the order here must match the add order
        // below.
        String[] titles = {"我发布的", "我收藏的"};

        UserZxListFra fbListFra = new UserZxListFra();
        Bundle fb = new Bundle();
        fb.putInt("state", 1);
        fbListFra.setArguments(fb);
        UserZxListFra scListFra = new UserZxListFra();
        Bundle sc = new Bundle();
        sc.putInt("state", 2);
        scListFra.setArguments(sc);

        // onCreateView can run again when the view is recreated. Clearing first keeps the list at
        // exactly two pages instead of growing to four.
        fragments.clear();
        fragments.add(fbListFra);
        fragments.add(scListFra);

        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // This is called after setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
