/*
 * Shows the user's balance and a four-page ViewPager under a tab strip. onCreateView inflates the
 * layout and binds views with ButterKnife, then initView starts a user-info request and builds the
 * pages and titles. Finally it ties the tab strip to the pager. The request's success handler
 * writes the returned money value into tvAmount, and a click on tvTx opens TxAlipayFra with that
 * displayed text. Titles and pages are created in the same order, so title i always labels page i.
 */
package com.elvora.car.ui.fragment.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.AppUtil;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import okhttp3.Response;

public class UserSyFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTx)
    TextView tvTx;
    Unbinder unbinder;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public String getTitleName() {
        return "我的收益";
    }

    /**
     * Created with the fragment and only appended to, in initView; the pager adapter reads it in
     * that order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_sy, container, false);
        // Binding has to follow inflation because it looks up the @BindView ids inside rootView.
        // initView depends on those fields being non-null.
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        // The request is only started here; tvAmount is filled in later, when the response
        // arrives.
        getUserInfo();


        // Each index builds its title and its page together. For example, i = 1 puts the second
        // title in CHANNELS[1] and adds, as the second element of fragments, a UserSyListFra whose
        // "state" argument is "3". Pages 0 to 2 differ only by that argument, and page 3 is a
        // UserDsSyListFra with no arguments.
        String[] CHANNELS = new String[4];
        for (int i = 0; i < CHANNELS.length; i++) {
            switch (i) {
                case 0:
                    CHANNELS[i] = "版型收益";
                    UserSyListFra fraBx = new UserSyListFra();
                    Bundle bundleBx = new Bundle();
                    bundleBx.putString("state", "20");
                    fraBx.setArguments(bundleBx);
                    fragments.add(fraBx);

                    break;
                case 1:
                    CHANNELS[i] = "分享收益";
                    UserSyListFra fraFx = new UserSyListFra();
                    Bundle bundleFx = new Bundle();
                    bundleFx.putString("state", "3");
                    fraFx.setArguments(bundleFx);
                    fragments.add(fraFx);

                    break;
                case 2:
                    CHANNELS[i] = "推广收益";
                    UserSyListFra fraTg = new UserSyListFra();
                    Bundle bundleTg = new Bundle();
                    bundleTg.putString("state", "4");
                    fraTg.setArguments(bundleTg);
                    fragments.add(fraTg);

                    break;
                case 3:
                    CHANNELS[i] = "大师收益";
                    UserDsSyListFra fraDs = new UserDsSyListFra();
                    fragments.add(fraDs);

                    break;
            }
        }

        // The child fragment manager nests the page fragments inside this fragment. The titles go
        // to the adapter in the same order as the pages.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, CHANNELS));

        // Arrays.asList wraps CHANNELS in a fixed-size list, which serves as both the tab count
        // and the source of each tab's text.
        final List<String> mDataList = Arrays.asList(CHANNELS);

        initMagicIndicator(mDataList);

        tvTx.setOnClickListener(this);
    }

    private void getUserInfo() {
        // The request body carries the inherited userId as uid and the operation name as cmd.
        Map<String, Object> params = new HashMap<>();

        params.put("uid", userId);
        params.put("cmd", "getUserInfo");

        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The money field becomes the balance text, which onClick later reads back for the
                // withdrawal screen.
                tvAmount.setText(resultBean.money);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Builds one title view per entry of mDataList, and tapping the title at an index moves the
     * pager to that page.
     */
    private void initMagicIndicator(final List<String> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextSize(AppUtil.dip2px(context, 14f));
                clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                // The text colour is used for an unselected title and the clip colour for the
                // selected one.
                clipPagerTitleView.setClipColor(Color.parseColor("#F93B47"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        // The navigator is attached first. ViewPagerHelper then forwards the pager's scroll and
        // selection events to the indicator, so swiping also moves the selected tab.
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void onClick(View view) {
        // Only tvTx is given this listener, in initView, so it is the only case handled.
        switch (view.getId()){
            case R.id.tvTx:
                Bundle bundle = new Bundle();
                // The balance is passed as displayed text, not as a number. If getUserInfo has not
                // returned yet, this is whatever tvAmount shows at that moment.
                bundle.putString("balance", tvAmount.getText().toString());
                ActivitySwitcher.startFragment(act, TxAlipayFra.class, bundle);
                break;
        }
    }
}
