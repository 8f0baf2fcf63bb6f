/*
 * Shopping cart screen with two tabs, retail and wholesale, each a child fragment shown in a
 * ViewPager tied to a sliding tab bar. The edit button flips an edit flag and broadcasts it over
 * EventBus as a ShoppingCarEvent, leaving any subscribers to switch their own display.
 */
package com.elvora.car.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.event.ShoppingCarEvent;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.utils.AppUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车界面
 */
public class HomeShoppingFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Starts false, so the first accepted tap enters edit mode and relabels the button 完成.
     */
    private boolean isEdit = false;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int position = 0;

    @Override
    protected int rootLayout() {
        return R.layout.fra_home_shop;
    }

    @Override
    protected void initView() {
        tvEdit.setOnClickListener(this::onClick);
        // Titles are matched to fragments by index, so their order must follow the add order
        // below.
        String[] titles = new String[]{"零售", "批发"};

        ShoppingCarLs lsListFra = new ShoppingCarLs();
        ShoppingCarCg cgListFra = new ShoppingCarCg();
        fragments.add(lsListFra);
        fragments.add(cgListFra);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(),fragments,titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEdit:
                // Without a login the tap is ignored: neither the flag nor the label changes, and
                // no event is posted.
                if (!AppUtils.isLogin(getContext())){
                    return;
                }
                isEdit = !isEdit;
                if (isEdit) {
                    tvEdit.setText("完成");
                } else {
                    tvEdit.setText("编辑");
                }
                EventBus.getDefault().post(new ShoppingCarEvent(isEdit));
                break;
            default:
                break;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
