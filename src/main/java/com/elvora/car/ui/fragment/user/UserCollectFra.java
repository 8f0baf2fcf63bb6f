/*
 * Builds the collection page: a ViewPager of three child fragments (goods, group-buy goods and
 * shops) with tabs from a SlidingTabLayout. The selected tab index is stored in a field and
 * reapplied whenever the view is rebuilt. The right navigation button toggles an edit mode, posts
 * the new state as a DoCollectEvent and swaps the button label between "完成" and "编辑".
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
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.adapter.MyPagerAdapter;
import com.elvora.car.event.DoCollectEvent;
import com.elvora.car.ui.fragment.TitleFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

//[用户中心]-[我的收藏]
public class UserCollectFra extends TitleFragment implements View.OnClickListener, NaviRightListener {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "我的收藏";
    }

    /**
     * Flipped only by onRightClicked; false means the page is in normal viewing mode.
     */
    private boolean isEdit = false;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept on the fragment instance rather than the view, so a recreated view reopens the tab last
     * selected.
     */
    private int position = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_collect_user, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected void initView() {
        // The title order must match the order of fragments added below; the first two tabs both
        // use CollectGoodsFra.
        String[] titles = {"商品", "拼团商品", "店铺"};
        CollectGoodsFra goodsFra = new CollectGoodsFra();
        CollectGoodsFra ptGoodsFra = new CollectGoodsFra();
        CollectShopFra shopFra = new CollectShopFra();
        // Cleared first because initView runs on each onCreateView while the list lives on with
        // the fragment.
        fragments.clear();
        fragments.add(goodsFra);
        fragments.add(ptGoodsFra);
        fragments.add(shopFra);
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        // This adapter is set after the one above, so it is the one the pager keeps; using the
        // child fragment manager makes the pages children of this fragment.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their labels from titles and follow the pager's current page.
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only ivBack is handled; clicks on any other id are ignored.
        switch (view.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int rightText() {
        return R.string.edit;
    }

    @Override
    public void onRightClicked(View v) {
        // For example, the first press sets isEdit to true, posts DoCollectEvent(true) and shows
        // "完成"; a second press reverses all three.
        isEdit = !isEdit;
        EventBus.getDefault().post(new DoCollectEvent(isEdit));
        if (isEdit){
            act.right.setText("完成");
        }else{
            act.right.setText("编辑");
        }
    }
}
