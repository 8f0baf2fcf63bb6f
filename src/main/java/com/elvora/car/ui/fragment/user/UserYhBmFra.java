/*
 * Builds a four-tab screen in which each tab is a UserYhListFra with its own state argument and
 * the same category of "1". initView creates the list fragments, fills the fragments field in tab
 * order, and passes it with the titles to a pager adapter on the child fragment manager. It then
 * links the sliding tab strip to that pager.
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

public class UserYhBmFra extends CachableFrg {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments=new ArrayList<>();
    @Override
    protected int rootLayout() {
        return R.layout.fra_order;
    }

    @Override
    protected void initView() {
        // Titles pair with the fragments by index, so this array's order must match the add order
        // below.
        String[] titles={"全部","待选择","约会成功","约会失败"};


        UserYhListFra allListFra=new UserYhListFra();
        Bundle bundle1=new Bundle();
        bundle1.putString("state","");
        bundle1.putString("category","1");
        allListFra.setArguments(bundle1);


        UserYhListFra jxzListFra=new UserYhListFra();
        Bundle bundle2=new Bundle();
        bundle2.putString("state","0");
        bundle2.putString("category","1");
        jxzListFra.setArguments(bundle2);

        UserYhListFra yjsListFra=new UserYhListFra();
        Bundle bundle3=new Bundle();
        bundle3.putString("state","1");
        bundle3.putString("category","1");
        yjsListFra.setArguments(bundle3);

        UserYhListFra sbListFra=new UserYhListFra();
        Bundle bundle4=new Bundle();
        bundle4.putString("state","2");
        bundle4.putString("category","1");
        sbListFra.setArguments(bundle4);

        // Add order sets each page's position: index 0 is shown under the first title.
        fragments.add(allListFra);
        fragments.add(jxzListFra);
        fragments.add(yjsListFra);
        fragments.add(sbListFra);

        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(),fragments,titles));
        // Runs after the adapter is set, so the strip has pages to build its tabs from.
        tabLayout.setViewPager(viewPager);
    }
}
