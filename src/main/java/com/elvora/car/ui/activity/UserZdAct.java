/*
 * Account-record screen: a balance header, four tabs of UserZdListFra filtered by a "state"
 * argument, and a top-up button. initView builds the tabs once from onCreate. The balance is
 * loaded in onResume, not onCreate, so it runs after creation and again each time the screen
 * returns to the foreground. It relies on the inherited userId and mOkHttpHelper fields.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.user.UserChongZhiFra;
import com.elvora.car.ui.fragment.user.UserZdListFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class UserZdAct extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvCz)
    TextView tvCz;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zd);
        ButterKnife.bind(this);
        mContext = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();

        initView();
    }


    /**
     * Posts to the shared Url.service endpoint, with the "cmd" value choosing the operation and
     * the inherited userId as "uid".
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap();
        params.put("uid", userId);
        params.put("cmd", "getUserInfo");
        mOkHttpHelper.post(mContext, Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only the balance field of the reply is used; errors are ignored and leave the
                // previous text.
                tvBalance.setText(resultBean.balance);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    /**
     * Refreshing here means that after returning from the top-up screen the header shows the
     * updated balance without restarting this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private List<Fragment> fragments = new ArrayList<>();

    private void initView() {

        // The array length drives the number of tabs: each loop index hits one switch case, which
        // sets that title and adds its fragment, so CHANNELS[i] and fragments[i] always pair up.
        // For example, i = 2 writes the top-up title and appends the state "2" fragment as the
        // third item.
        String[] CHANNELS = new String[4];
        for (int i = 0; i < CHANNELS.length; i++) {
            switch (i) {
                case 0:
                    CHANNELS[i] = "全部";

                    UserZdListFra fraAll = new UserZdListFra();
                    Bundle bundleAll = new Bundle();
                    // Each tab passes its state value to the fragment unchanged; the four tabs use
                    // "", "1", "2" and "3" in that order.
                    bundleAll.putString("state", "");
                    fraAll.setArguments(bundleAll);
                    fragments.add(fraAll);
                    break;

                case 1:
                    CHANNELS[i] = "消费";
                    UserZdListFra fraXf = new UserZdListFra();
                    Bundle bundleXf = new Bundle();
                    bundleXf.putString("state", "1");
                    fraXf.setArguments(bundleXf);
                    fragments.add(fraXf);
                    break;

                case 2:
                    CHANNELS[i] = "充值";
                    UserZdListFra fraCz = new UserZdListFra();
                    Bundle bundleCz = new Bundle();
                    bundleCz.putString("state", "2");
                    fraCz.setArguments(bundleCz);
                    fragments.add(fraCz);
                    break;

                case 3:
                    CHANNELS[i] = "退款";
                    UserZdListFra fraTk = new UserZdListFra();
                    Bundle bundleTk = new Bundle();
                    bundleTk.putString("state", "3");
                    fraTk.setArguments(bundleTk);
                    fragments.add(fraTk);
                    break;
            }
        }
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, CHANNELS);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Listeners are attached after the pager is set up; onClick dispatches on the view id.
        ivBack.setOnClickListener(this);
        tvCz.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tvCz:
                // Opens the top-up page; the balance is reloaded by onResume on return.
                ActivitySwitcher.startFragment(this, UserChongZhiFra.class);
                break;
        }
    }
}
