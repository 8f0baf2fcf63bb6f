/*
 * Member-centre screen. Each time it becomes visible, it colours the status bar. When logged in,
 * it also fetches the user's profile, caches icon, balance, phone, apply flag and nickname in
 * SPUserUtils, and shows them; when logged out, it shows placeholders. Every tap first checks
 * login and sends a logged-out user to LoginActivity. It listens on EventBus from initView until
 * onDestroy and refetches the profile when a matching top-up message arrives.
 */
package com.elvora.car.membercenter.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.activity.BoughtShoppingActivity;
import com.elvora.car.activity.CouponActivity;
import com.elvora.car.activity.LoginActivity;
import com.elvora.car.activity.MyAddressActivity;
import com.elvora.car.activity.MyMoneyActivity;
import com.elvora.car.activity.MyCollectionActivity;
import com.elvora.car.activity.MyOrderActivity;
import com.elvora.car.activity.MyTeamActivity;
import com.elvora.car.activity.SettingActivity;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetUserInfoModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员中心
 */
public class UserCenterFragment extends LazyFragment {

    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_balance)
    TextView mTvUserBalance;

    private String title;
    private SPUserUtils config;

    /**
     * The title travels in the arguments bundle, which the platform keeps when it recreates the
     * fragment through the no-argument constructor.
     */
    public static UserCenterFragment newInstance(String title) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void initView(View view) {
        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // would happen if initView ran again on this instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        title = getArguments().getString("title");
        // One shared instance serves both as the login check and as the cache that getUserInfo
        // fills.
        config = SPUserUtils.sharedInstance();
    }

    @Override
    protected void onUserVisible() {
        // Applied on every visibility change rather than once, so coming back to this screen sets
        // its status bar colour again.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_e21e36)
                .fitsSystemWindows(true)
                .init();
        if (config.isLogin()) {
            getUserInfo();
        } else {
            // Placeholder values, so a previous user's name, phone or balance does not stay on
            // screen after logout.
            mTvUserName.setText("登录/注册");
            mTvUserPhone.setText("");
            mTvUserBalance.setText("0.00");
        }
    }

    @OnClick({R.id.ll_user_info, R.id.ll_order_all, R.id.tv_order_dfk, R.id.tv_order_dfh, R.id.tv_order_dsh,
            R.id.tv_order_dpj, R.id.tv_order_sh, R.id.ll_balance, R.id.ll_address, R.id.ll_bought,
            R.id.ll_collection, R.id.ll_coupon, R.id.ll_team, R.id.ll_setting})
    public void onViewClicked(View view) {
        // The login gate covers every listed id, including ll_user_info, which has no case below,
        // so for a logged-in user that tap does nothing.
        if (!config.isLogin()) {
            startBaseActivity(LoginActivity.class);
            return;
        }
        // Extras are added only for the order and coupon cases; the other screens start with an
        // empty or no bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_order_all:
                //我的订单的页：0全部 1待付款 2待发货 3待收货 5待评价 6退款/售后
                bundle.putInt("index", 0);
                startBaseActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.tv_order_dfk:
                bundle.putInt("index", 1);
                startBaseActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.tv_order_dfh:
                bundle.putInt("index", 2);
                startBaseActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.tv_order_dsh:
                bundle.putInt("index", 3);
                startBaseActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.tv_order_dpj:
                // Index 4 is skipped; the evaluate entry opens page 5, as the list above shows.
                bundle.putInt("index", 5);
                startBaseActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.tv_order_sh:
                bundle.putInt("index", 6);
                startBaseActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.ll_balance:
                startBaseActivity(MyMoneyActivity.class);
                break;
            case R.id.ll_address:
                startBaseActivity(MyAddressActivity.class);
                break;
            case R.id.ll_bought:
                startBaseActivity(BoughtShoppingActivity.class);
                break;
            case R.id.ll_collection:
                startBaseActivity(MyCollectionActivity.class);
                break;
            case R.id.ll_coupon:
                // Passes type 2 as is; what it selects is decided by CouponActivity.
                bundle.putInt("type", 2);
                startBaseActivity(CouponActivity.class, bundle);
                break;
            case R.id.ll_team:
                startBaseActivity(MyTeamActivity.class);
                break;
            case R.id.ll_setting:
                startBaseActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        // The uid comes from the saved login; with the command it is serialised into one JSON
        // string under "json", like the other requests.
        map.put("uid", config.getUid());
        map.put("cmd", "getUserInfo");
        String jsonStr = new Gson().toJson(map);
        OkGo.<GetUserInfoModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<GetUserInfoModel>() {
                    @Override
                    public void onSuccess(Response<GetUserInfoModel> response) {
                        GetUserInfoModel model = response.body();
                        // The cache is written and saved before the views are filled, so other
                        // screens reading SPUserUtils see the fresh values.
                        config.setIcon(model.getIcon());
                        config.setBalance(model.getBalance());
                        config.setPhone(model.getPhone());
                        config.setIsApply(model.getIsApply());
                        config.setNickName(model.getNickName());
                        config.savePreferences();
                        // Glide loads the icon into the avatar, and the text views show nickname,
                        // phone and balance exactly as returned.
                        Glide.with(mContext).load(model.getIcon()).into(mIvUserIcon);
                        mTvUserName.setText(model.getNickName());
                        mTvUserPhone.setText(model.getPhone());
                        mTvUserBalance.setText(model.getBalance());
                    }
                });
    }

    /**
     * MAIN thread mode makes the handler run on the UI thread, so the request and the view updates
     * it triggers start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The action must match this exact string, and a refetch happens only while logged in; any
        // other event is ignored.
        if (event.getAction().equals("余额充值成功了刷新个人中心") && config.isLogin()) {
            getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super, balancing the register in initView so the bus no longer
        // delivers to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
