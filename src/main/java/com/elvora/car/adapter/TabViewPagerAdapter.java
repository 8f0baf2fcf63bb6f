/*
 * Pages fragments described by PagerInfo objects, each of which supplies its fragment, title and
 * tip. getTabView builds a custom tab view with the title on top and the tip below it. That view
 * needs a Context, which only the three-argument constructor sets.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elvora.car.R;
import com.elvora.car.bean.PagerInfo;

import java.util.List;

/**
 * 带标题的页面，标题给 TabLayout 用
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {

    private final List<PagerInfo> mList;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private Context mContext;

    public TabViewPagerAdapter(FragmentManager fm, List<PagerInfo> list) {
        super(fm);
        this.mList = list;
    }

    public TabViewPagerAdapter(Context context, FragmentManager fm, List<PagerInfo> list) {
        this(fm, list);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call asks the PagerInfo for its fragment.
        return mList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the PagerInfo's getTitleRes value.
        return mList.get(position).getTitleRes();
    }

    /**
     * TabLayout 自定义标签：上面标题，下面提示
     */
    public View getTabView(int position) {
        // Passing a null parent means the root's layout attributes are not applied. mContext must
        // have been set by the three-argument constructor, or this inflation fails.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_xsqg, null);
        TextView tvTop = view.findViewById(R.id.tv_top);
        TextView tvBottom = view.findViewById(R.id.tv_bottom);
        tvTop.setText(mList.get(position).getTitleRes());
        tvBottom.setText(mList.get(position).getTitleTips());
        return view;
    }
}
