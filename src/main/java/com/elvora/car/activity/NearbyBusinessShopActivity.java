/*
 * Shows one store by the id passed in the intent extras. It builds three tab fragments, the
 * store's home page, all goods and store info, and gives each the same id. These are bound to a
 * ViewPager through a TabLayout. The top bar is recoloured as the AppBarLayout collapses. A
 * getStoreById request then fills the logo, background, name, rating and collect button, and may
 * pop a coupon dialog. The collect button posts a collect command and restyles itself from the
 * reply text.
 */
package com.elvora.car.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.TabViewPagerAdapter;
import com.elvora.car.dialog.NewCouponDialog;
import com.elvora.car.fragment.NearbyBusinessGoodsFragment;
import com.elvora.car.fragment.NearbyBusinessIndexFragment;
import com.elvora.car.fragment.NearbyBusinessMessageFragment;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.BaseModel;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.bean.PagerInfo;
import com.elvora.car.utils.AppBarStateChangeListener;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.widget.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyBusinessShopActivity extends BaseTooBarActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.shop_click)
    RoundedImageView mShopClick;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Store id read from the "id" extra. It stays null when the intent has no extras, and is then
     * passed as null to the three fragments and to both requests.
     */
    private String id;
    @BindView(R.id.rbBbms)
    RatingBar mRbBbms;
    private TabViewPagerAdapter mAdapter;
    private List<PagerInfo> pagerList;
    @BindView(R.id.llCategory)
    ImageView mLlCategory;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.collect)
    TextView mCollect;
    /**
     * Supplies the uid sent with every request this screen makes.
     */
    private SPUserUtils config;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mMAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_message_nearby)
    ImageView mIvMessageNearby;
    /**
     * A single Bundle reused by every click, so keys put by one branch stay in it for later
     * launches. For example, after a search tap the storeId key also travels to ShareActivity.
     */
    Bundle bundle=new Bundle();

    @Override
    public void initView(Bundle savedInstanceState) {
        // This local bundle shadows the field of the same name and is only used to read the
        // incoming id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        config = SPUserUtils.sharedInstance();
        pagerList = new ArrayList<>();
        // Tab order here fixes the page order: index 0 is the store home, 1 all goods, 2 store
        // info.
        PagerInfo pagerInfo1 = new PagerInfo(NearbyBusinessIndexFragment.newInstance(id), "首页");
        PagerInfo pagerInfo2 = new PagerInfo(NearbyBusinessGoodsFragment.newInstance(id), "全部商品");
        PagerInfo pagerInfo3 = new PagerInfo(NearbyBusinessMessageFragment.newInstance(id), "店铺信息");
        pagerList.add(pagerInfo1);
        pagerList.add(pagerInfo2);
        pagerList.add(pagerInfo3);
        mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), pagerList);
        for (int i = 0; i < pagerList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mAdapter.getPageTitle(i)));
        }
        viewPager.setAdapter(mAdapter);
        // Fixed mode gives the three tabs equal widths instead of making them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);


        // Maps the app bar state to the top row colour: transparent while fully expanded over the
        // store background, black when collapsed, and black2 for any position in between.
        mMAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    mLlTop.setBackgroundColor(getResources().getColor(R.color.transparent));
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    mLlTop.setBackgroundColor(getResources().getColor(R.color.black));
                    //折叠状态
                } else {
                    mLlTop.setBackgroundColor(getResources().getColor(R.color.black2));
                    //中间状态
                }
            }

        });
        // Called last so the callback can write into views that are already bound.
        getStoreById();
    }


    @Override
    public void initTooBar() {
        hitToolBar();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_nearby_business_shop;
    }


    @OnClick({R.id.collect, R.id.tv_search,R.id.iv_message_nearby, R.id.ll_msg,R.id.iv_shop_back})
    public void onViewClicked(View view) {
        // The message icon and the ll_msg row fall through to the same branch and open the same
        // screen.
        switch (view.getId()) {
            case R.id.collect:
                collect();
                break;
            case R.id.tv_search:
                bundle.putString("storeId", id);
                startBaseActivity(Search2Activity.class,bundle);
                break;
            case R.id.iv_message_nearby:
            case R.id.ll_msg:
                // Overwrites any earlier id in the shared bundle with an empty string, and passes
                // the store name shown in the title as the title.
                bundle.putString("id", "");
                bundle.putString("title", mTvTitle.getText().toString());
                startBaseActivity(ShareActivity.class, bundle);
                break;
            case R.id.iv_shop_back:
                finish();
                break;
        }
    }

    /**
     * Puts uid, cmd and id in a map, serializes it with Gson into one JSON string, and posts it as
     * the single form field "json" to Api.service. tag(this) tags the request with this activity
     * so OkGo can cancel it by tag.
     */
    private void getStoreById() {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("uid", config.getUid());
        postMap.put("cmd", "getStoreById");
        postMap.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(postMap);
        OkGo.<GetStoreByIdModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetStoreByIdModel>(this) {


                    @Override
                    public void onSuccess(Response<GetStoreByIdModel> response) {
                        final GetStoreByIdModel store = response.body();
                        // With an empty body the method returns early, and every view keeps its
                        // layout default.
                        if (store == null) {
                            return;
                        }
                        GlideUtils.load(mContext, store.getLogo(), mShopClick);
                        GlideUtils.load(mContext, store.getStoreBg(), mLlCategory);
                        mTvTitle.setText(store.getName());
                        // The integral string is parsed as a float, so a value like "4.5" selects
                        // four and a half stars. A non-numeric value throws NumberFormatException,
                        // and a null value throws NullPointerException.
                        mRbBbms.setSelectedNumber(Float.valueOf(store.getIntegral()));
                        // Scans the coupons for the first one flagged "2". The break after show
                        // means at most one dialog appears, even when several coupons carry that
                        // flag.
                        if (store.getCouponList() != null&&store.getCouponList().size()>0) {
                            for (GetStoreByIdModel.CouponListBean couponListBean : response.body().getCouponList()) {
                                if (couponListBean.getFlag().equals("2")) {
                                    NewCouponDialog dialog = new NewCouponDialog(store.getPopImg());
                                    dialog.setOnItemClickListener(new NewCouponDialog.onItemClickListener() {
                                        @Override
                                        public void onItemClick() {
                                            Intent intent = new Intent(mContext, CouponActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("type", 4);
                                            // Hands CouponActivity the whole coupon list, not just
                                            // the flagged coupon, with type 4.
                                            bundle.putSerializable("CouponActivity", (Serializable) store.getCouponList());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.show(getSupportFragmentManager());
                                    break;
                                }
                            }
                        }
                        // Only "1" counts as already collected; any other value shows the
                        // uncollected style. Calling equals on the returned value means a null
                        // isCollect throws.
                        if (store.getIsCollect().equals("1")) {
                            mCollect.setText("已收藏");
                            mCollect.setCompoundDrawables(null, null, null, null);
                            mCollect.setBackgroundResource(R.drawable.rounded_register_edittext);
                        } else {
                            mCollect.setText("收藏");
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shoucang);
                            // setCompoundDrawables draws a drawable using its own bounds. Without
                            // these bounds the icon would have zero size and not appear.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mCollect.setCompoundDrawables(drawable, null, null, null);
                            mCollect.setBackgroundResource(R.drawable.shoucangdise);
                        }
                    }
                });

    }

    /**
     * Sends the same request shape as getStoreById, with cmd "collect" and type "2", for the
     * current store id.
     */
    private void collect() {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("uid", config.getUid());
        postMap.put("id", id);
        postMap.put("cmd", "collect");
        postMap.put("type", "2");
        Gson gson = new Gson();
        String json = gson.toJson(postMap);
        OkGo.<BaseModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<BaseModel>(this) {

                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        // Shows the server's result note before restyling. A null body would throw
                        // here.
                        toast(response.body().getResultNote());
                        // The button state comes only from an exact match on this success text.
                        // Any other note, such as a message for removing the collection, falls to
                        // the uncollected style, so the button follows whatever the server
                        // reports.
                        if (response.body().getResultNote().equals("收藏店铺成功")) {
                            mCollect.setText("已收藏");
                            mCollect.setCompoundDrawables(null, null, null, null);
                            mCollect.setBackgroundResource(R.drawable.rounded_register_edittext);
                        } else {
                            mCollect.setText("收藏");
                            // Same icon setup as in the store load, with bounds set so the icon
                            // shows.
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shoucang);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mCollect.setCompoundDrawables(drawable, null, null, null);
                            mCollect.setBackgroundResource(R.drawable.shoucangdise);
                        }
                    }
                });

    }

}
