/*
 * Runs a daily check-in screen that shows the user's point balance, consecutive sign-in days and a
 * grid of day rewards, above two tabs of SignListFra (type "1" and "2") paged by a ViewPager and
 * titled by a MagicIndicator. rewardList fetches the balance and days from the service URL and
 * rebuilds the grid. Signing in, from a grid cell or the days text, is sent only while isSign is
 * false, and a successful sign-in sets isSign and fetches rewardList again. The rule link fetches
 * content and opens it in WebFra.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ChildrenListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.user.SignListFra;
import com.elvora.car.ui.fragment.user.adapter.SignDayAdapter;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.ToastUtil;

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

/**
 * 签到
 */
public class SignAct extends BaseFragAct implements View.OnClickListener {
    private Context mContext;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvJfgz)
    TextView tvJfgz;
    @BindView(R.id.tvQuantity)
    TextView tvQuantity;
    @BindView(R.id.tvSignDays)
    TextView tvSignDays;
    @BindView(R.id.gvDay)
    GridView gvDay;
    SignDayAdapter adapter;
    /**
     * Tab fragments, in the same order as the titles in CHANNELS.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<DataListBean> days;
    /**
     * Starts true only when the launching intent passes type "1"; otherwise it is set only by a
     * successful signUser and lasts only for this activity instance.
     */
    private boolean isSign; //是否签到
    /**
     * Parsed from the server's signDays string and passed to SignDayAdapter.
     */
    private int signDays;//已经签到多少天

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sign);
        ButterKnife.bind(this);
        mContext = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        String type = getIntent().getStringExtra("type");
        if (type != null && type.equals("1")) {
            isSign = true;
        }
        // The loop fills titles and fragments at matching indices, so tab i's title belongs to
        // fragment i.
        String[] CHANNELS = new String[2];
        for (int i = 0; i < CHANNELS.length; i++) {
            switch (i) {
                case 0:
                    CHANNELS[i] = "签到";
                    SignListFra fraQd = new SignListFra();
                    Bundle bundleQd = new Bundle();
                    bundleQd.putString("type", "1");
                    fraQd.setArguments(bundleQd);
                    fragments.add(fraQd);
                    break;
                case 1:
                    CHANNELS[i] = "消费";
                    SignListFra fraXf = new SignListFra();
                    Bundle bundleXf = new Bundle();
                    bundleXf.putString("type", "2");
                    fraXf.setArguments(bundleXf);
                    fragments.add(fraXf);
                    break;
            }
        }
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, CHANNELS));
        initMagicIndicator(Arrays.asList(CHANNELS));
        ivBack.setOnClickListener(this);
        tvJfgz.setOnClickListener(this::onClick);
        tvSignDays.setOnClickListener(this::onClick);

        // Loads the balance and day grid as soon as the screen is set up.
        rewardList();
    }

    private void rewardList() {
        Map<String, Object> params = new HashMap<>();
        // Each call in this class posts to Url.service and selects the action by cmd; uid carries
        // userId.
        params.put("cmd", "rewardList");
        params.put("uid", userId);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvQuantity.setText(resultBean.data.quantity);
                // With no signDays in the reply, the days text and grid are left unchanged;
                // Integer.parseInt throws NumberFormatException if the value is not a whole
                // number.
                if (resultBean.data.signDays != null) {
                    tvSignDays.setText("连续签到" + resultBean.data.signDays + "天");
                    signDays = Integer.parseInt(resultBean.data.signDays);
                    setDays(resultBean.data.rewardList, signDays);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void signUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "signUser");
        params.put("uid", userId);
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Marks today as signed before reloading, so further taps only show the
                // already-signed toast.
                isSign = true;
                ToastUtil.show("签到成功！");
                rewardList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void pointRule() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "pointRule");
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                // The reply's content is passed to WebFra as its url, with the title 积分规则.
                bundle.putString("url", resultBean.content);
                bundle.putString("title", "积分规则");
                ActivitySwitcher.startFragment(SignAct.this.mContext, WebFra.class, bundle);
            }

            @Override
            public void onError(Response response, int code, Exception e) {


            }
        });
    }


    /**
     * Creates a fresh adapter on each call, so a reload after signing rebuilds the grid with the
     * new day count.
     */
    private void setDays(List<ChildrenListBean> _days, int _signDays) {
        adapter = new SignDayAdapter(_days, mContext, _signDays);
        gvDay.setAdapter(adapter);
        gvDay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is ignored: tapping any day cell tries to sign in for today.
                if (!isSign) {
                    signUser();
                } else {
                    ToastUtil.show("您今日已签到！");
                }
            }
        });
    }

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
                // Converts 12 dp to pixels for the title text size.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(context, 12));

                // Unselected titles are gray; the clip color paints a title as its page becomes
                // selected.
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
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
                // Returning null draws no indicator line under the titles.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps the selected title in step with ViewPager scrolling and page changes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvJfgz:
                pointRule();
                break;
            // Same rule as the grid tap: sign in only if not signed today, otherwise show the
            // toast.
            case R.id.tvSignDays:
                if (!isSign) {
                    signUser();
                } else {
                    ToastUtil.show("您今日已签到！");
                }
                break;
        }
    }

}
