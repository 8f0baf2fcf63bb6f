/*
 * Hosts the dynamic feed screen. A back button finishes the host activity, a post button opens
 * PushDtFra, and two swipeable tabs each hold a DtListFra that loads one ordering of the feed,
 * chosen by its selectType argument.
 */
package com.elvora.car.ui.fragment.dt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

public class DtFra extends TitleFragment {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvPush)
    TextView tvPush;
    Unbinder unbinder;
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_dt, container, false);
        // Views are bound before initView runs, because initView uses them at once; unbinder keeps
        // this binding.
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();
        initView();
        return rootView;
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finishSelf();
            }
        });
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(act, PushDtFra.class);
            }
        });
        // Titles and fragments pair up by index, so the latest tab gets selectType 1 and the
        // hottest tab gets selectType 2. Adding a tab means changing both lists together.
        String[] titles = new String[]{"最新", "最热"};
        DtListFra newListFra = new DtListFra();
        Bundle newArgs = new Bundle();
        newArgs.putString("selectType", "1");
        newListFra.setArguments(newArgs);
        DtListFra hotListFra = new DtListFra();
        Bundle jxz = new Bundle();
        jxz.putString("selectType", "2");
        hotListFra.setArguments(jxz);
        fragments.add(newListFra);
        fragments.add(hotListFra);
        // The child fragment manager keeps the tab pages nested under this fragment rather than
        // under the activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // The pager gets its adapter first, because the tab layout builds its tabs from the
        // pager's pages.
        tabLayout.setViewPager(viewPager);
    }
}
