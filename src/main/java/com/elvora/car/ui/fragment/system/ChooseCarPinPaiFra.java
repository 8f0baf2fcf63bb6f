/*
 * Shows a back button and two tabs, each backed by a CarPinPaiFra page in a swipeable pager.
 * onCreateView inflates the layout and binds the views before initView uses them to build the
 * pages and tabs. Each page gets a "type" argument of "1" or "2" that matches its tab's position.
 */
package com.elvora.car.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class ChooseCarPinPaiFra extends TitleFragment {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    /**
     * Holds the pages in tab order, so index 0 pairs with the first title and index 1 with the
     * second.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_choose_car_pinpai, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Calls hindNaviBar on the host activity; the back button wired below closes that same
        // activity through finishSelf.
        act.hindNaviBar();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finishSelf();
            }
        });
        String[] mTitles = {"新车", "二手车",};

        CarPinPaiFra fra1=new CarPinPaiFra();
        Bundle bundle1=new Bundle();
        bundle1.putString("type","1");
        fra1.setArguments(bundle1);


        CarPinPaiFra fra2=new CarPinPaiFra();
        Bundle bundle=new Bundle();
        bundle.putString("type","2");
        fra2.setArguments(bundle);

        fragments.add(fra1);
        fragments.add(fra2);

        // Titles and pages are passed as parallel collections, so mTitles[i] labels
        // fragments.get(i). tabLayout builds its tabs from the pager's adapter, so setAdapter has
        // to come before setViewPager.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, mTitles));
        tabLayout.setViewPager(viewPager);
    }
}
