/*
 * A fragment that shows two help-list tabs side by side in a swipeable pager. When its view is
 * created, it binds the views and reads the filter values from its own arguments. It copies each
 * value that is set into two HelpListFra instances, which differ only by selectType "1" or "2". It
 * also supplies the icon for the host activity's right toolbar button, which opens PushHelpFra.
 */
package com.elvora.car.ui.fragment.home;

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
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.activity.NaviActivity;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.help.HelpListFra;
import com.elvora.car.ui.fragment.help.PushHelpFra;

import java.util.ArrayList;
import java.util.List;

public class HelpFra extends TitleFragment implements NaviActivity.NaviRigthImageListener {
    /**
     * This fixed string is the title shown for this screen.
     */
    @Override
    public String getTitleName() {
        return "求助";
    }

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set in onCreateView when ButterKnife binds the views.
     */
    Unbinder unbinder;

    /**
     * This list is a field, so it survives when the view is destroyed and rebuilt; initView clears
     * it before filling it again.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_help, container, false);
        // Binding must happen before initView, because initView uses viewPager and tabLayout right
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private String industryId;
    private String supplyDemand;
    private String keyWord;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String countryName;

    /**
     * getArguments() is read with no null check, so this fragment has to be created with an
     * arguments Bundle. Any key may be missing; missing values stay null.
     */
    private void initView() {

        industryId = getArguments().getString("industryId");
        supplyDemand = getArguments().getString("supplyDemand");
        keyWord = getArguments().getString("keyWord");
        provinceName = getArguments().getString("provinceName");
        cityName = getArguments().getString("cityName");
        areaName = getArguments().getString("areaName");
        countryName = getArguments().getString("countryName");
        String[] titles = new String[]{"最新", "最有价值"};
        HelpListFra newListFra = new HelpListFra();

        Bundle newArgs = new Bundle();
        newArgs.putString("selectType", "1");
        // Null values are skipped, so the child sees the key as absent rather than holding a null
        // string.
        if (industryId != null) {
            newArgs.putString("industryId", industryId);
        }
        if (provinceName != null) {
            newArgs.putString("provinceName", provinceName);
        }
        if (cityName != null) {
            newArgs.putString("cityName", cityName);
        }
        if (areaName != null) {
            newArgs.putString("areaName", areaName);
        }
        if (countryName != null) {
            newArgs.putString("countryName", countryName);
        }
        if (keyWord != null) {
            newArgs.putString("keyWord", keyWord);
        }
        if (supplyDemand != null) {
            newArgs.putString("supplyDemand", supplyDemand);
        }
        newListFra.setArguments(newArgs);

        HelpListFra hotListFra = new HelpListFra();


        Bundle hotArgs = new Bundle();
        if (industryId != null) {
            hotArgs.putString("industryId", industryId);
        }
        if (provinceName != null) {
            hotArgs.putString("provinceName", provinceName);
        }
        if (cityName != null) {
            hotArgs.putString("cityName", cityName);
        }
        if (areaName != null) {
            hotArgs.putString("areaName", areaName);
        }
        if (countryName != null) {
            hotArgs.putString("countryName", countryName);
        }
        if (keyWord != null) {
            hotArgs.putString("keyWord", keyWord);
        }
        if (supplyDemand != null) {
            hotArgs.putString("supplyDemand", supplyDemand);
        }
        // The only difference from the first tab: "1" goes with the first title and "2" with the
        // second, matched by list index.
        hotArgs.putString("selectType", "2");
        hotListFra.setArguments(hotArgs);
        // Without this clear, a rebuilt view would add two more fragments and the pager would show
        // four pages.
        fragments.clear();
        fragments.add(newListFra);
        fragments.add(hotListFra);
        // Using the child fragment manager makes these pages nested fragments owned by this
        // fragment rather than by the activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // The tab strip builds its tabs from the pager's adapter and titles, so the adapter is set
        // first.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * The host activity calls this through NaviRigthImageListener to get the icon for its right
     * bar button.
     */
    @Override
    public int rightImg() {
        return R.mipmap.ic_add_bar;
    }

    /**
     * Runs when that right button is tapped, and opens PushHelpFra from the activity held in act.
     */
    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, PushHelpFra.class);
    }
}
