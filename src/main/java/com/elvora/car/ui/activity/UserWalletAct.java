/*
 * Wallet screen: a commission balance header, two tabs listing income and expense records, and
 * buttons leading to the fans page and to withdrawal. Both tabs reuse UserWalletMxListFra and
 * differ only by the "tradType" argument. initView builds the tabs and then calls getUserInfo once
 * to load the balance into tvBalanceCommission. The withdrawal button passes that view's current
 * text on as the balance, so it hands over whatever is displayed when tapped.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.user.TxAlipayFra;
import com.elvora.car.ui.fragment.user.UserFansFra;
import com.elvora.car.ui.fragment.user.UserWalletMxListFra;
import com.elvora.car.view.SimpleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserWalletAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.tvBalanceCommission)
    TextView tvBalanceCommission;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvTx)
    TextView tvTx;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_wallet);
        ButterKnife.bind(this);
        mContext = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        // The toolbar's right icon is hidden and only its back arrow gets a listener.
        toolbar.ivRight.setVisibility(View.GONE);
        toolbar.ivBack.setOnClickListener(this);
        tvFans.setOnClickListener(this);
        tvTx.setOnClickListener(this);

        initView();
    }

    /**
     * Declared here, but the balance is read from and written to tvBalanceCommission instead.
     */
    private String balanceCommission;
    private List<Fragment> fragments = new ArrayList<>();
    private void initView() {
        // Tab titles (income detail, expense detail) in the same order as the fragments added
        // below.
        String[] CHANNELS = {"收入明细", "支出明细",};

        UserWalletMxListFra xcFra = new UserWalletMxListFra();
        Bundle income = new Bundle();
        // tradType is passed as a String: "1" for the income tab, "2" for the expense tab.
        income.putString("tradType", "1");
        xcFra.setArguments(income);

        UserWalletMxListFra dtfwFra = new UserWalletMxListFra();
        Bundle out = new Bundle();
        out.putString("tradType", "2");
        dtfwFra.setArguments(out);

        fragments.add(xcFra);
        fragments.add(dtfwFra);
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, CHANNELS);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        getUserInfo();
    }


    private void getUserInfo() {
        // The map stays empty; this call adds no query parameters of its own.
        Map<String, String> params = new HashMap();
        // A plain BaseCallback is used here, and every hook except onSuccess is empty, so failures
        // and error codes leave the balance text unchanged.
        OkHttpHelper.getInstance().get(mContext, Url.findPersonal, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // If data is null, the layout's default text stays and is what withdrawal would
                // receive.
                if (resultBean.data != null) {
                    tvBalanceCommission.setText(resultBean.data.balanceCommission);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tvFans://我的粉丝
                ActivitySwitcher.startFragment(this, UserFansFra.class);
                break;

            case R.id.tvTx://提现
                // The balance comes from the view, not from a separate field, so it is whatever
                // text the header holds at tap time.
                Bundle bundle = new Bundle();
                bundle.putString("balance", tvBalanceCommission.getText().toString());
                ActivitySwitcher.startFragment(mContext, TxAlipayFra.class, bundle);
                break;

        }
    }
}
