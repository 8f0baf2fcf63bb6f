/*
 * Shows two video list pages in a swipeable tabbed pager, with back and publish buttons on top.
 * Publishing opens PushVideoFra only when the user passes AppUtils.isLogin and AppConsts.isShiMing
 * is true. Otherwise a dialog offers to open SettingFra.
 */
package com.elvora.car.ui.fragment.video;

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
import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.adapter.MyPagerAdapter;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.system.SettingFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.view.NormalDialog;

import java.util.ArrayList;

public class VideoJxFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPush)
    ImageView ivPush;
    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_video_jx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        ivBack.setOnClickListener(this);
        ivPush.setOnClickListener(this);
        String[] titles = {"首推", "关注"};
        VideoListGzFra gzFra = new VideoListGzFra();
        VideoListFra stFra = new VideoListFra();
        // Pages are added in the same order as the titles, so the first tab shows VideoListFra and
        // the second shows VideoListGzFra.
        fragments.add(stFra);
        fragments.add(gzFra);
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is attached after the pager has its adapter, and it takes its titles from
        // the same array.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPush:
                // When isLogin is false, this method stops without opening anything.
                if (!AppUtils.isLogin(getContext())) return;
                // Without real-name verification, the dialog's right button opens SettingFra and
                // the publish screen is not opened.
                if (!AppConsts.isShiMing) {
                    new NormalDialog(mContext, "实名认证后才能发布视频", "取消", "去认证", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {
                            ActivitySwitcher.startFragment(act, SettingFra.class);
                        }

                        @Override
                        public void OnLeftClick() {
                        }
                    }).show();

                    return;
                }
                ActivitySwitcher.startFragment(act, PushVideoFra.class);
                break;

            case R.id.ivBack:
                act.finishSelf();
                break;
        }
    }

}
