/*
 * Runs the app's main screen: a pager of five fragments, switched by a bottom bar of five
 * icon-and-label tabs. Startup, tab clicks and EventBus MessageEvents all go through setButtom,
 * which moves the pager, resets every tab's style and then highlights the chosen one. At init, a
 * logged-in user's profile is fetched with a getUserInfo command and copied into the shared
 * SPUserUtils store. The RongIM chat connection is opened with the stored token at init and again
 * on each restart. Back must be pressed twice within two seconds to leave.
 */
package com.elvora.car;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseActivity;
import com.selmeria.library.utils.MD5Utils;
import com.elvora.car.activity.LoginActivity;
import com.elvora.car.adapter.ViewPagerAdatper;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.fragment.ClassFragment;
import com.elvora.car.fragment.NearbyBusinessfragment;
import com.elvora.car.fragment.ShoppingCartFragment;
import com.elvora.car.homepage.fragment.IndexFragment;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.membercenter.fragment.UserCenterFragment;
import com.elvora.car.model.GetUserInfoModel;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.widget.NoAnimationViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Pager holding the fragments from getData; its page index is the same tab position that
     * setButtom and setColor take.
     */
    @BindView(R.id.content_vp)
    NoAnimationViewPager mContentVp;
    @BindView(R.id.iv_navigation_classify)
    ImageView mIvNavigationClassify;
    @BindView(R.id.tv_navigation_classify)
    TextView mTvNavigationClassify;
    @BindView(R.id.ll_navigation_classify)
    LinearLayout mLlNavigationClassify;
    @BindView(R.id.iv_navigation_home)
    ImageView mIvNavigationHome;
    @BindView(R.id.tv_navigation_home)
    TextView mTvNavigationHome;
    @BindView(R.id.ll_navigation_home)
    LinearLayout mLlNavigationHome;
    @BindView(R.id.iv_navigation_find)
    ImageView mIvNavigationFind;
    @BindView(R.id.tv_navigation_find)
    TextView mTvNavigationFind;
    @BindView(R.id.iv_navigation_find_name)
    ImageView mIvNavigationFindName;
    @BindView(R.id.ll_navigation_find)
    LinearLayout mLlNavigationFind;
    @BindView(R.id.iv_navigation_cart)
    ImageView mIvNavigationCart;
    @BindView(R.id.tv_navigation_cart)
    TextView mTvNavigationCart;
    @BindView(R.id.ll_navigation_cart)
    LinearLayout mLlNavigationCart;
    @BindView(R.id.iv_navigation_my)
    ImageView mIvNavigationMy;
    @BindView(R.id.tv_navigation_my)
    TextView mTvNavigationMy;
    @BindView(R.id.ll_navigation_my)
    LinearLayout mLlNavigationMy;
    private ViewPagerAdatper mAdapter;
    /**
     * Time in milliseconds of the last back press that only showed the toast. It starts at 0, so
     * the first press always lands in the toast branch.
     */
    private long exitTime = 0;

    @Override
    public int setContentViewID() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        this.setStatusBar(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The guard keeps this activity from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new ViewPagerAdatper(getSupportFragmentManager(), getData());
        getData();
        mContentVp.setAdapter(mAdapter);
        // A limit of 6 is above the five pages, so each fragment stays alive once created and
        // keeps its state while other tabs are shown.
        mContentVp.setOffscreenPageLimit(6);
        setButtom(0);
        Logger.d("123456加密后的MD5值为：" + MD5Utils.encode("123456"));
        // config must be set before getUserInfo, because its success callback writes every profile
        // field into this object.
        config = SPUserUtils.sharedInstance();
        if (config.isLogin()) {
            getUserInfo();
        }
        // Runs whether or not the user is logged in; connect itself returns early when no token is
        // stored.
        connect();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Tries the chat connection again whenever the activity comes back from being stopped;
        // with no stored token it does nothing.
        connect();
    }

    /**
     * The add order fixes the tab positions: 0 IndexFragment, 1 ClassFragment, 2
     * NearbyBusinessfragment, 3 ShoppingCartFragment, 4 UserCenterFragment. setColor and
     * onViewClicked rely on these indices.
     */
    private ArrayList<Fragment> getData() {
        final ArrayList<Fragment> list = new ArrayList<>();
        list.add(IndexFragment.newInstance("首页"));
        list.add(ClassFragment.newInstance("APP首页", ""));
        list.add(NearbyBusinessfragment.businessInstance(1));
        list.add(ShoppingCartFragment.newInstance("购物车"));
        list.add(UserCenterFragment.newInstance("会员中心"));
        return list;
    }

    /**
     * Sets all five tabs to their unselected icon and grey text. setButtom calls this before
     * setColor, so only one tab stays highlighted.
     */
    public void cleanColor() {
        mIvNavigationClassify.setImageResource(R.drawable.shouye_kong);
        mTvNavigationClassify.setTextColor(getResources().getColor(R.color.color_86));
        mIvNavigationHome.setImageResource(R.drawable.fenlei_kong);
        mTvNavigationHome.setTextColor(getResources().getColor(R.color.color_86));
        mIvNavigationFind.setImageResource(R.drawable.shangjia_koing);
        mTvNavigationFind.setTextColor(getResources().getColor(R.color.color_86));
        mIvNavigationCart.setImageResource(R.drawable.gouwuceh_kong);
        mTvNavigationCart.setTextColor(getResources().getColor(R.color.color_86));
        mIvNavigationMy.setImageResource(R.drawable.huiyaunzhongxin_kong);
        mTvNavigationMy.setTextColor(getResources().getColor(R.color.color_86));
    }

    /**
     * Turns only the tab at position p to its selected icon and red text. Any value outside 0 to 4
     * leaves every tab in the reset style.
     */
    private void setColor(int p) {
        switch (p) {
            case 0:
                mIvNavigationClassify.setImageResource(R.drawable.shouye);
                mTvNavigationClassify.setTextColor(getResources().getColor(R.color.color_e21e36));
                break;
            case 1:
                mIvNavigationHome.setImageResource(R.drawable.fenlei);
                mTvNavigationHome.setTextColor(getResources().getColor(R.color.color_e21e36));
                break;
            case 2:
                mIvNavigationFind.setImageResource(R.drawable.shangjia_koing_un);
                mTvNavigationFind.setTextColor(getResources().getColor(R.color.color_e21e36));
                break;
            case 3:
                mIvNavigationCart.setImageResource(R.drawable.gouwuceh);
                mTvNavigationCart.setTextColor(getResources().getColor(R.color.color_e21e36));
                break;
            case 4:
                mIvNavigationMy.setImageResource(R.drawable.huiyaunzhongxin);
                mTvNavigationMy.setTextColor(getResources().getColor(R.color.color_e21e36));
                break;
            default:
                break;
        }
    }

    /**
     * The one path for switching tabs: move the pager, reset all tabs, then highlight one. For
     * example, setButtom(3) shows ShoppingCartFragment and turns the cart icon and label red.
     */
    private void setButtom(int i) {
        this.mContentVp.setCurrentItem(i);
        cleanColor();
        setColor(i);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000; a second press at 11500
        // ms gives 1500 < 2000, so the activity finishes along with all others through finishAll.
        // A second press at 12500 ms gives 2500, so it only toasts again.
        long now = System.currentTimeMillis();
        if (now - this.exitTime < 2000) {
            super.onBackPressed();
            this.finishAll();
        } else {
            this.toast("再按一次退出程序");
            this.exitTime = now;
        }
    }

    /**
     * Each layout id maps to one tab position. The cart and member tabs first need a logged-in
     * user; the other three switch at once.
     */
    @OnClick({R.id.ll_navigation_classify, R.id.ll_navigation_home, R.id.ll_navigation_find, R.id.ll_navigation_cart, R.id.ll_navigation_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_navigation_cart:
                // When not logged in, LoginActivity opens and the method returns, so the pager and
                // highlight stay on the current tab.
                if (!SPUserUtils.sharedInstance().isLogin()) {
                    startBaseActivity(LoginActivity.class);
                    return;
                }
                this.setButtom(3);
                break;
            case R.id.ll_navigation_classify:

                this.setButtom(0);
                break;
            case R.id.ll_navigation_find:

                this.setButtom(2);
                break;
            case R.id.ll_navigation_home:

                this.setButtom(1);
                break;
            case R.id.ll_navigation_my:
                if (!SPUserUtils.sharedInstance().isLogin()) {
                    startBaseActivity(LoginActivity.class);
                    return;
                }
                this.setButtom(4);
                break;
            default:
                break;
        }

    }

    /**
     * Lets other screens switch tabs by posting a MessageEvent. It is delivered on the main thread
     * because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The action is compared ignoring case. One string selects tab 2 and the other tab 0, and
        // any other action is ignored. getAction is dereferenced, so the event must carry a
        // non-null action.
        if (event.getAction().equalsIgnoreCase("跳转到附近商家")) {
            setButtom(2);
        }
        if (event.getAction().equalsIgnoreCase("跳转到首页的主页面")) {
            setButtom(0);
        }

    }

    /**
     * Profile from the last successful getUserInfo response; it stays null until then.
     */
    private GetUserInfoModel mUserInfoModel;

    private SPUserUtils config;

    /**
     * The server gets a single form parameter named json, holding the uid and cmd map as a JSON
     * string, posted to Api.service. Tagging with this activity lets OkGo cancel the request by
     * that tag.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd", "getUserInfo");
        String jsonStr = new Gson().toJson(map);
        OkGo.<GetUserInfoModel>post(Api.service)
                .tag(this)
                .params("json", jsonStr)
                .execute(new DialogCallback<GetUserInfoModel>() {
                    @Override
                    public void onSuccess(Response<GetUserInfoModel> response) {
                        // Each field of the response body is copied into config, and
                        // savePreferences is called after every setter so the whole set is stored
                        // together.
                        mUserInfoModel = response.body();
                        config.setMoney(mUserInfoModel.getMoney());
                        config.setMoney1(mUserInfoModel.getMoney1());
                        config.setMoney2(mUserInfoModel.getMoney2());
                        config.setIcon(mUserInfoModel.getIcon());
                        config.setBalance(mUserInfoModel.getBalance());
                        config.setSex(mUserInfoModel.getSex());
                        config.setAge(mUserInfoModel.getAge());
                        config.setPhone(mUserInfoModel.getPhone());
                        config.setFlag(mUserInfoModel.getFlag());
                        config.setRemind(mUserInfoModel.getRemind());
                        config.setIsApply(mUserInfoModel.getIsApply());
                        config.setNickName(mUserInfoModel.getNickName());
                        config.setPayword(mUserInfoModel.getPayword());
                        config.savePreferences();

                    }

                    @Override
                    public void onError(Response<GetUserInfoModel> response) {
                        // Failures are left to DialogCallback's own handling. Stored profile
                        // values keep whatever they held before.
                        super.onError(response);
                    }
                });
    }

    private void connect() {

        /**
         * 建立与融云服务器的连接
         */
        String token = SPUserUtils.sharedInstance().getRongYunToken();
        // With a null or empty token, no connection attempt is made.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {

                // Only logged; nothing retries until the next onRestart calls connect again.
                Logger.d("融云--onTokenIncorrect");
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {

                Logger.d("融云--onSuccess" + userid);
                // Builds the chat profile for the connected user id from the stored username and
                // icon URI. It is set as the current user and attached to outgoing messages, and
                // the local cache entry for that id is refreshed.
                UserInfo userInfo = new UserInfo(userid, SPUserUtils.sharedInstance().getUsername(), Uri.parse(SPUserUtils
                        .sharedInstance().getIcon()));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                //消息体内是否携带用户信息。
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().enableUnreadMessageIcon(true);
                RongIM.getInstance().enableNewComingMessageIcon(true);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                // Connection errors are only logged, and the error code is appended to the
                // message.
                Logger.d("融云--onError" + errorCode);
            }
        });
    }

}
