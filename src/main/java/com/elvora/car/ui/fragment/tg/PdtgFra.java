/*
 * Builds the group-buy screen as tabbed pages. On view creation it requests the category list from
 * Url1.getdashitype, creates one TgListFra per returned category, and sets up the pager and a
 * MagicIndicator tab strip with the category names. The tab titles and the fragments come from the
 * same loop, so tab i always shows page i. Nothing appears in the pager until the request
 * succeeds.
 */
package com.elvora.car.ui.fragment.tg;

import android.content.Context;
import android.graphics.Color;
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

import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.myBean.ResultBean1;
import com.elvora.car.bean.myBean.typeBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Response;

/**
 * 拼单团购：按大师分类分页
 */
public class PdtgFra extends TitleFragment {
    /**
     * Holds the ButterKnife binding for the magicIndicator and viewPager fields.
     */
    Unbinder unbinder;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pages handed to the pager adapter, refilled on each successful category load.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "拼单团购";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is a field from TitleFragment; it is set here so the inflated layout is both
        // bound and returned.
        rootView = inflater.inflate(R.layout.fra_pdtg, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        gettype();
        return rootView;
    }

    /**
     * Posts an empty JSON parameter map, and the SpotsCallBack receives the parsed ResultBean1 of
     * typeBean.
     */
    private void gettype() {
        Map<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url1.getdashitype, params, new SpotsCallBack<ResultBean1<typeBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean1<typeBean> resultBean1) {
                // Names and fragments are built in step. With three categories, CHANNELS gets
                // three names and fragments gets three TgListFra pages, each built with its
                // category id, at indexes 0 to 2.
                String[] CHANNELS = new String[resultBean1.getDataList().size()];
                // Cleared first so a repeated load does not append pages to the previous ones.
                fragments.clear();
                for (int i = 0; i < CHANNELS.length; i++) {
                    CHANNELS[i] = resultBean1.getDataList().get(i).getName();
                    fragments.add(new TgListFra(resultBean1.getDataList().get(i).getId()));
                }
                // The child fragment manager owns the pages because they live inside this
                // fragment.
                viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, CHANNELS));
                // Set up after the adapter so the indicator's title count matches the pager's
                // pages.
                initMagicIndicator(Arrays.asList(CHANNELS));
            }

            // On failure the pager keeps no adapter and the indicator stays unset.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void initMagicIndicator(List<String> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Unselected titles are gray and the selected one is white, drawn over the red
                // WrapPagerIndicator fill behind it.
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#F93B47"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swipes move the highlighted tab and tab taps,
        // through setCurrentItem, move the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
