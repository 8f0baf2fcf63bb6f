/*
 * A container screen with a title, a tab strip bound to a ViewPager of four list pages, and a
 * button that opens PushBanXingFra. The first page is UserBxFbListFra. The other three are
 * UserBxListFra instances, and each gets an integer "state" argument that picks which endpoint it
 * loads. The tab titles and the fragments are paired by position through
 * MFragmentStatePagerAdapter.
 */
package com.elvora.car.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.banxing.PushBanXingFra;

import java.util.ArrayList;
import java.util.List;

public class UserBxFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvPush)
    TextView tvPush;
    Unbinder unbinder;

    /**
     * This field outlives the view, so it keeps the page fragments from one onCreateView to the
     * next.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "我的版型";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_bx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The titles are matched to the fragments by index, so both lists must keep the same order
        // and length.
        String[] titles = {"我的发布", "我的下载", "我的收藏", "下载文件"};

        UserBxFbListFra fbListFra = new UserBxFbListFra();
        UserBxListFra xzListFra = new UserBxListFra();
        Bundle xz = new Bundle();
        // UserBxListFra maps state 2 to Url1.banxing_wdxz and state 3 to Url1.banxing_wdsc.
        xz.putInt("state", 2);
        xzListFra.setArguments(xz);
        UserBxListFra scListFra = new UserBxListFra();
        Bundle sc = new Bundle();
        sc.putInt("state", 3);
        scListFra.setArguments(sc);
        UserBxListFra wjListFra = new UserBxListFra();
        Bundle wj = new Bundle();
        wj.putInt("state", 3);
        wjListFra.setArguments(wj);

        // Clearing first stops a recreated view from adding a second set of four pages to the
        // retained list.
        fragments.clear();
        fragments.add(fbListFra);
        fragments.add(xzListFra);
        fragments.add(scListFra);
        fragments.add(wjListFra);


        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // The tab strip must be bound after the adapter is set, because it reads the pages and
        // titles from it.
        tabLayout.setViewPager(viewPager);

        tvPush.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tvPush is registered with this listener, so it is the only id handled.
        switch (v.getId()) {
            case R.id.tvPush:
                ActivitySwitcher.startFragment(act, PushBanXingFra.class);
                break;
        }
    }
}
