/*
 * Shows one store's detail page: the store id comes from the launching intent, a request fetches
 * the store to fill the header (name, collection count, rating, background, optional pop-up
 * image), and three tab fragments each receive that same id. Every click (collect, contact, share
 * and the toolbar's buttons) goes to one handler. The fetched ShopBean is shared state: collecting
 * is allowed only once it has arrived, and a successful collect request flips its isCollect flag
 * locally. Contacting the store first looks up its chat peer, then opens a conversation.
 */
package com.elvora.car.ui.activity;

import android.content.Context;
import android.net.Uri;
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
import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ShopBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.fragment.dialog.ShareDialogFra;
import com.elvora.car.ui.fragment.dialog.ShopImageDialog;
import com.elvora.car.ui.fragment.search.HomeSearchFra;
import com.elvora.car.ui.fragment.shop.ShopGoodsFra;
import com.elvora.car.ui.fragment.shop.ShopHomeFra;
import com.elvora.car.ui.fragment.shop.ShopInfoFra;
import com.elvora.car.ui.fragment.user.UserCarFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.view.SearchToolbar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

/*
 *商家详情
 * */
public class ShopDetailAct extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.toolbar)
    SearchToolbar toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivStoreBg)
    ImageView ivStoreBg;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.integral)
    MaterialRatingBar integral;
    @BindView(R.id.tvCollections)
    TextView tvCollections;
    /**
     * Taken from the "id" extra when present, otherwise from "storeId"; stays null if the intent
     * carries neither.
     */
    private String storeId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until getstoreDetail succeeds; onClick checks it before collecting because
     * userCollection reads isCollect from it.
     */
    ShopBean shopBean;
    private String lat, lng;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_detail);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        mContext = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.main_color);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        // ImmersionBar applies the configured status-bar settings only when init is called, so it
        // comes after them.
        mImmersionBar.init();
        initView();
    }

    private void initView() {
        lat = SharePrefUtil.getString(mContext, "lat", "34.754452");
        lng = SharePrefUtil.getString(mContext, "lng", "113.649561");
        // hasExtra chooses the key, so a launcher using either key works; for example an intent
        // with only "storeId" falls through to the second key.
        storeId = getIntent().getStringExtra(getIntent().hasExtra("id") ? "id" : "storeId");
        // The request is sent before the tabs are built, but its callback fills the header
        // asynchronously, so the order does not matter to the tabs.
        getstoreDetail();
        toolbar.setClickListener(this);
        tvCollect.setOnClickListener(this::onClick);
        findViewById(R.id.tvLxsj).setOnClickListener(this);
        ivShare.setOnClickListener(this::onClick);
        String[] stringArray = {"首页", "全部商品", "店铺信息"};
        // One Bundle instance is handed to all three fragments, so each reads the same storeId
        // argument.
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        ShopHomeFra shopHomeFra = new ShopHomeFra();
        shopHomeFra.setArguments(bundle);
        ShopGoodsFra shopGoodsFra = new ShopGoodsFra();
        shopGoodsFra.setArguments(bundle);
        ShopInfoFra shopInfoFra = new ShopInfoFra();
        shopInfoFra.setArguments(bundle);
        fragments.add(shopHomeFra);
        fragments.add(shopGoodsFra);
        fragments.add(shopInfoFra);
        // Titles and fragments pair up by index, so both lists must keep the same order and
        // length.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, stringArray));
        tabLayout.setViewPager(viewPager);
    }

    //商家详情
    private void getstoreDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("cmd", "getStoreById");
        param.put("id", storeId);
        param.put("uid", AppConsts.userId);
        OkHttpHelper.getInstance().post(mContext, Url.service, param, new SpotsCallBack<ShopBean>(mContext) {
            @Override
            public void onSuccess(Response response, ShopBean resultBean) {
                shopBean = resultBean;
                tvname.setText(shopBean.name);
                tvCollections.setText("收藏量：" + shopBean.collections);
                // The rating arrives as a string and is parsed here before it reaches the rating
                // bar.
                integral.setRating(Float.parseFloat(shopBean.integral));
                if (!StringUtil.isEmpty(resultBean.popImg)) {
                    new ShopImageDialog(mContext, resultBean.popImg).show();
                }
                if (!StringUtil.isEmpty(resultBean.storeBg)) {
                    PicassoUtil.setImag(mContext, resultBean.storeBg, ivStoreBg);
                }
                // Only the exact value "1" shows the collected label; any other value shows the
                // plain collect label.
                if (shopBean.isCollect.equals("1")) {
                    tvCollect.setText("已收藏");
                } else {
                    tvCollect.setText("收藏");
                }

            }

            // Failures are left to SpotsCallBack; the header keeps its layout defaults and
            // shopBean stays null, which keeps collecting disabled.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //店铺收藏
    private void userCollection() {
        Map<String, Object> param = new HashMap<>();
        // The same collect command both adds and removes a collection; the server toggles whatever
        // is stored for this id.
        param.put("type", "2");
        param.put("id", storeId);    //要收藏或取消收藏的id
        param.put("uid", AppConsts.userId);
        param.put("cmd", "collect");
        OkHttpHelper.getInstance().post(mContext, Url.service, param, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The response body is not read; the local flag is flipped instead, e.g. "1"
                // becomes "0" and the label changes to the plain collect text.
                if (shopBean.isCollect.equals("1")) {
                    shopBean.isCollect = "0";
                } else {
                    shopBean.isCollect = "1";
                }
                // The label is derived from the flag after the flip, so it always matches the new
                // state.
                if (shopBean.isCollect.equals("1")) {
                    tvCollect.setText("已收藏");
                } else {
                    tvCollect.setText("收藏");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivShare:
                // The share link is built into a static field on Url before the dialog is shown,
                // with the saved uid or "1" as fallback.
                Url.ShareUrl = String.format(Url.ShareRegister, SharePrefUtil.getString(mContext, "uid", "1"), "1");
                new ShareDialogFra().show(getSupportFragmentManager(), "share");
                break;
            case R.id.tvLxsj://联系商家
                if (AppUtils.isLogin(mContext)) {
                    // The login check runs first, so a guest never triggers the chat-peer lookup.
                    startIM(storeId);
                }
                break;
            case R.id.tvCollect://收藏
                if (AppUtils.isLogin(mContext) && shopBean != null) {
                    userCollection();
                }
                break;
            // The search, change-car and back ids are not wired in this class; the toolbar
            // received this listener in initView.
            case R.id.tvSearch://搜索
                Bundle bundle = new Bundle();
                bundle.putString("storeId", storeId);
                // The store id goes along so the search screen can be scoped to this store.
                ActivitySwitcher.startFragment(ShopDetailAct.this, HomeSearchFra.class, bundle);
                break;
            case R.id.tvChangeCar:
                if (AppUtils.isLogin(mContext)) {
                    ActivitySwitcher.startFragment(ShopDetailAct.this, UserCarFra.class);
                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void startIM(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", id);
        // The chat peer is looked up by store id rather than taken from shopBean, so contacting
        // works before the detail request returns.
        OkHttpHelper.getInstance().get(mContext, Url.selectRongOfStoreId, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                RongUtil.startConversation(mContext, resultBean.data.shopownerId, resultBean.data.storeName);
                // The cache is refreshed with the store name and logo so the conversation shows
                // them for the shopowner id.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(resultBean.data.shopownerId, resultBean.data.storeName, Uri.parse(resultBean.data.logo)));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
