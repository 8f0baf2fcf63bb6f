/*
 * Builds a favourites screen with three tabs, each backed by a child fragment shown in a ViewPager
 * under a sliding tab strip. onCreateView inflates the layout and binds the views, then initView
 * builds the pages and wires up the tabs. The selected page index is kept in position, so a
 * recreated view reopens on the same tab.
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
import com.elvora.car.adapter.MyPagerAdapter;
import com.elvora.car.ui.fragment.TitleFragment;

import java.util.ArrayList;

/**
 * 我的收藏
 */

public class WdscFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.tabLayout) SlidingTabLayout tabLayout;
    /**
     * Survives view recreation, so initView clears it before refilling to avoid duplicate pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Last selected tab index, updated by onPageSelected; starts at 0, the first tab.
     */
    private int position = 0;
    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "我的收藏";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_collect_user,container,false);
        // Binding must run before initView, which uses viewPager and tabLayout.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    protected void initView() {
        // Titles pair with fragments by index, so title[1] labels PtGoodsCollectFra; keep both in
        // the same length and order.
        String[] title = {"商品", "拼团商品", "店铺"};
        GoodsCollectFra goodsCollectFra = new GoodsCollectFra();
        PtGoodsCollectFra ptGoodsCollectFra = new PtGoodsCollectFra();
        ShopCollectFra shopCollectFra = new ShopCollectFra();
        fragments.clear();
        fragments.add(goodsCollectFra);
        fragments.add(ptGoodsCollectFra);
        fragments.add(shopCollectFra);
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, title));
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // The tab strip reads its pages from the pager, so it is attached after the adapter is
        // set.
        tabLayout.setViewPager(viewPager, title);
        // For example, after picking the third tab position is 2, and a rebuilt view reopens on
        // that tab.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back icon closes the host through act.finishSelf.
            case R.id.ivBack:
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
