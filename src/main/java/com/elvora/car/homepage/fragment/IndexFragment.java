/*
 * Drives the home screen: initView builds the fixed shortcuts and list layouts once, and each
 * pull-to-refresh fills the banner, flash-sale grids, category images, new-goods, store and
 * recommendation sections from a single getHomeData reply. When the fragment becomes visible it
 * starts that refresh and reloads the announcement marquee. When logged in, a refresh also fetches
 * user info and unread-message status, and the user fields are written into SPUserUtils where
 * later clicks read them. The location label comes either from a one-shot AMap location result or
 * from a three-level region picker built from assets/address.json, and both write province, city
 * and district into SPUtil under the same keys. Click handlers share one Bundle field, and gated
 * screens send logged-out users to LoginActivity first.
 */
package com.elvora.car.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.selmeria.library.base.LazyFragment;
import com.selmeria.library.utils.DateUtil;
import com.selmeria.library.utils.SPUtil;
import com.elvora.car.R;
import com.elvora.car.activity.CouponActivity;
import com.elvora.car.activity.FragmentAddToActivity;
import com.elvora.car.activity.LoginActivity;
import com.elvora.car.activity.MyMoneyActivity;
import com.elvora.car.activity.NewProductLaunchActivity;
import com.elvora.car.activity.NotificationMessageActivity;
import com.elvora.car.activity.QualityBusinessActivity;
import com.elvora.car.activity.RushActivity;
import com.elvora.car.activity.ScanActivity;
import com.elvora.car.activity.Search2Activity;
import com.elvora.car.activity.WebActivity;
import com.elvora.car.adapter.GoodsNewTypeAdapter;
import com.elvora.car.adapter.IndexTopAdapter;
import com.elvora.car.dialog.ExclusiveVipDialog;
import com.elvora.car.dialog.LoginDialog;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.homepage.adapter.FactoryAdapter1;
import com.elvora.car.homepage.adapter.GongGaoAdapter;
import com.elvora.car.homepage.adapter.GoodsList3Adapter;
import com.elvora.car.homepage.adapter.IndexGoodsRushAdapter;
import com.elvora.car.homepage.adapter.IndexGoodsRushDemoAdapter;
import com.elvora.car.homepage.adapter.IndexGoodsTypeAdapter;
import com.elvora.car.homepage.model.GongGaoModel;
import com.elvora.car.homepage.model.GoodsListBean;
import com.elvora.car.homepage.model.HomeDataModel;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.AddressBean;
import com.elvora.car.model.GetCouponListModel;
import com.elvora.car.model.GetUserInfoModel;
import com.elvora.car.model.IndexTopModel;
import com.elvora.car.utils.GlideImageLoader;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.elvora.car.widget.GridItemDecoration;
import com.elvora.car.widget.RushBuyCountDownTimerView;
import com.elvora.car.widget.SpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class IndexFragment extends LazyFragment implements AMapLocationListener {

    /**
     * Argument key under which newInstance stores the title and initView reads it back.
     */
    private static final String ARG_PARAM1 = "title";
    @BindView(R.id.img_qr_code)
    ImageView mImgQrCode;
    @BindView(R.id.img_meg)
    ImageView mImgMeg;
    @BindView(R.id.recy_top)
    RecyclerView mRecyTop;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recy_goodes_rush_demo)
    RecyclerView mRecyGoodesRushDemo;
    @BindView(R.id.recy_goodes_rush)
    RecyclerView mRecyGoodesRush;
    Unbinder unbinder2;
    /**
     * Visibility follows whether the flash-sale list has more than three goods, that is, whether
     * the two-column remainder list has entries.
     */
    @BindView(R.id.rushi)
    View mRushi;
    /**
     * Set visible only when the flash-sale list holds more than three goods, and hidden otherwise.
     */
    @BindView(R.id.rusj)
    View mRusj;

    /**
     * Countdown inside ll_daojishi; getHomeData sets it from the reply's time and starts it, or
     * stops it when the reply has no flash-sale goods.
     */
    @BindView(R.id.timerView)
    RushBuyCountDownTimerView timerView;
    @BindView(R.id.ll_daojishi)
    LinearLayout ll_daojishi;

    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * Icon replaced by the image-list entry of type 9; a click opens the category screen for 地毯卷材.
     */
    @BindView(R.id.iv_ditan)
    ImageView mIvDitan;//地毯
    /**
     * Icon replaced by the image-list entry of type 8; a click opens the category screen for 皮革卷材.
     */
    @BindView(R.id.iv_pige)
    ImageView mIvPige;//皮革卷材
    /**
     * Shows the rounded image (not the icon) of the type 3 entry; a click opens RushActivity for
     * logged-in users.
     */
    @BindView(R.id.iv_new_coupon)
    ImageView mIvNewCoupon;//新人专享
    /**
     * Icon replaced by the image-list entry of type 10; a click opens the category screen for
     * 五金辅料.
     */
    @BindView(R.id.iv_wujin)
    ImageView mIvWujin;//五金


    /**
     * Holds one new-goods section built from the type 1 header image and at most the first four
     * goodsList2 entries.
     */
    @BindView(R.id.goodsList2)
    RecyclerView goodsList2;
    /**
     * Three-column grid of the goodsList2 entries that come after the first four.
     */
    @BindView(R.id.new_goodsList2)
    RecyclerView mNewGoodsList2;//二级新品推荐
    /**
     * Holds one factory section: the type 4 header image plus the whole store list.
     */
    @BindView(R.id.storeList)
    RecyclerView mStoreList;
    /**
     * Two sections: index 0 is today's goods (goodsList3) under the type 5 header, index 1 the
     * type 11 entry's own goods.
     */
    @BindView(R.id.goodsList3)
    RecyclerView mGoodsList3;
    /**
     * Pull-to-refresh container; its refresh listener is the only caller of getHomeData, and
     * onUserVisible starts it through autoRefresh.
     */
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Scrolling text fed by getAnnouncementList.
     */
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    /**
     * Category list rebuilt on every home-data reply from the entries of types 8, 9 and 10, in
     * reply order.
     */
    @BindView(R.id.imageList)//类型推荐
            RecyclerView mImageList;

    /**
     * Five shortcut entries; position n has its icon replaced by the image-list entry of type n +
     * 1, while clicks are dispatched by the entry's name.
     */
    private List<IndexTopModel> mIndexTopModels;
    /**
     * One Bundle reused by every click that passes extras, so keys put by an earlier click (for
     * example index from 新品发布 or cateName from a category) are still present when a later click
     * passes it.
     */
    private Bundle mBundle;
    /**
     * Login state and stored user fields; getUserInfo writes them, and the click handlers read
     * isLogin and getFlag from here.
     */
    private SPUserUtils config;

    private String title;
    private IndexTopAdapter mGoodTypeAdapter;
    private IndexGoodsRushDemoAdapter mRushDemoAdapter;
    private IndexGoodsRushAdapter mRushAdapter;
    private GoodsList3Adapter mGoodsList3Adapter;
    private FactoryAdapter1 mFactoryAdapter1;
    private IndexGoodsTypeAdapter mTypeAdapter;
    private GoodsNewTypeAdapter mNewsAdapter;
    private IndexGoodsRushDemoAdapter mNewBottom;
    private GetUserInfoModel mUserInfoModel;
    /**
     * Header image and title per section, set while scanning the image list (types 4, 5, 1 and 11)
     * and read after the loop when sections are built; as fields they keep the previous reply's
     * values if a reply lacks that type.
     */
    private String mFactoryBigName, mFactoryBigImg, mTodayBigImg, mTodayBigName, mNewBigImg, mNewBigName, mJiaoDianBigImg, mJiaoDianBigName;
    /**
     * Declared here but never assigned in this class; the marquee is fed with plain strings
     * instead.
     */
    private GongGaoAdapter mGongGaoAdapter;//公告


    /**
     * Stores the title in the arguments for initView to read; a fragment created without arguments
     * would get null from getArguments() there.
     */
    public static IndexFragment newInstance(String title) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets a white status bar with dark icons, then starts a refresh and reloads the
     * announcements.
     */
    @Override
    protected void onUserVisible() {
        //注意是状态栏黑字，错了所有方法都是反的
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
        // autoRefresh fires the OnRefreshListener set in initView, which calls getHomeData and,
        // when logged in, getUserInfo and getMessageStatus.
        smartLayout.autoRefresh();
        // The refresh listener does not load announcements, so they are fetched here on their own.
        getAnnouncementList();
    }


    @Override
    protected void initView(View view) {
        // Fills the three picker lists from the assets file; options2Items and options3Items are
        // appended to, so a second call on the same instance would duplicate their entries.
        initJsonData();
        title = getArguments().getString(ARG_PARAM1);
        mBundle = new Bundle();
        // config must be assigned before setLocation, because onLocationChanged writes longitude
        // and latitude into it.
        config = SPUserUtils.sharedInstance();
        setLocation();
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // With load-more off, getHomeData's onFinish normally takes the finishRefresh branch.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page counter before reloading; the user-info and message requests
                // need a uid, so they run only when logged in.
                nowPage = 1;
                getHomeData();
                if (config.isLogin()) {
                    getUserInfo();
                    getMessageStatus();
                }
            }
        });

        // Order and labels matter: itemClick switches on these exact label strings, and
        // getHomeData replaces the icon at index type − 1 for types 1 to 5.
        mIndexTopModels = new ArrayList<>();
        mIndexTopModels.add(new IndexTopModel(R.drawable.ic_placeholder, "新品发布"));
        mIndexTopModels.add(new IndexTopModel(R.drawable.ic_placeholder, "充值中心"));
        mIndexTopModels.add(new IndexTopModel(R.drawable.ic_placeholder, "优惠劵"));
        mIndexTopModels.add(new IndexTopModel(R.drawable.ic_placeholder, "优质商家"));
        mIndexTopModels.add(new IndexTopModel(R.drawable.ic_placeholder, "群英汇"));

        // Five columns put all five shortcuts on one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mRecyTop.setLayoutManager(manager);
        mGoodTypeAdapter = new IndexTopAdapter(mIndexTopModels);
        mRecyTop.setNestedScrollingEnabled(false);
        mRecyTop.setAdapter(mGoodTypeAdapter);
        mGoodTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches by label text rather than by position, so a label change here needs
                // the matching case in itemClick.
                itemClick(mIndexTopModels.get(position).getName());

            }
        });

        // Banner images load through Glide, with a 2000 ms delay between pages once getHomeData
        // calls start.
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setDelayTime(2000);

        // Default bell image; getMessageStatus swaps it for the unread variant when reminders are
        // on and unread messages exist.
        Glide.with(getActivity()).load(R.drawable.xiaoxiheis).into(mImgMeg);

        // Three-column grid for at most the first three flash-sale goods.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        mRecyGoodesRushDemo.setLayoutManager(manager1);
        mRecyGoodesRushDemo.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_2), true,1));

        // Three-column grid for the new goods beyond the first four.
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 3);
        mNewGoodsList2.setLayoutManager(manager2);
        mNewGoodsList2.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_2), true,1));

        // Two-column grid with line-coloured gaps for the flash-sale goods after the first three.
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 2);
        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_3)
                .setVerticalSpan(R.dimen.dp_3)
                .setColorResource(R.color.line_color)
                .setShowLastLine(false)
                .build();
        mRecyGoodesRush.addItemDecoration(divider);
        mRecyGoodesRush.setLayoutManager(manager3);


    }


    /**
     * Scan, new-user coupon and message targets require login and open LoginActivity instead when
     * logged out; search, location and the three category images open without login.
     */
    @OnClick({R.id.img_qr_code, R.id.tv_location, R.id.iv_new_coupon, R.id.tv_search, R.id.iv_wujin, R.id.iv_pige, R.id.iv_ditan,R.id.ll_ss,R.id.img_meg,R.id.ll_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qr_code:
            case R.id.ll_ss:
                if (!config.isLogin()) {
                    startBaseActivity(LoginActivity.class);
                    return;
                }
                startBaseActivity(ScanActivity.class);
                break;
            case R.id.tv_location:
                selectAddress();
                break;
            case R.id.iv_new_coupon:
                if (!config.isLogin()) {
                    startBaseActivity(LoginActivity.class);
                    return;
                }
                startBaseActivity(RushActivity.class);//新人专享
                break;
            case R.id.tv_search:
                startBaseActivity(Search2Activity.class);
                break;
            case R.id.iv_wujin://五金
                // The three category images all open FragmentAddToActivity with id 分类 and differ
                // only in cateName; any other keys left in the shared mBundle are passed too.
                mBundle.putString("id", "分类");
                mBundle.putString("cateName", "五金辅料");
                startBaseActivity(FragmentAddToActivity.class,mBundle);
                break;
            case R.id.iv_pige://皮革
                mBundle.putString("id", "分类");
                mBundle.putString("cateName", "皮革卷材");
                startBaseActivity(FragmentAddToActivity.class,mBundle);
                break;
            case R.id.iv_ditan://地毯
                mBundle.putString("id", "分类");
                mBundle.putString("cateName", "地毯卷材");
                startBaseActivity(FragmentAddToActivity.class,mBundle);
                break;
            case R.id.ll_msg://消息
            case R.id.img_meg://小铃铛
                if (!config.isLogin()) {
                    startBaseActivity(LoginActivity.class);
                    return;
                }
                startBaseActivity(NotificationMessageActivity.class);//消息中心
                break;

        }
    }

    /**
     * Maps a shortcut label to its screen; 新品发布 and 优质商家 open without login, and the other three
     * send logged-out users to LoginActivity first.
     */
    private void itemClick(String text) {
        switch (text) {
            case "新品发布":
                // index 1 goes to NewProductLaunchActivity; because mBundle is shared, this key
                // stays in it for later clicks that pass the same bundle.
                mBundle.putInt("index", 1);
                startBaseActivity(NewProductLaunchActivity.class, mBundle);

                break;
            case "充值中心":
                if (!config.isLogin()) {
                    startBaseActivity(LoginActivity.class);
                    return;
                }

                startBaseActivity(MyMoneyActivity.class, mBundle);

                break;
            case "优质商家":
                startBaseActivity(QualityBusinessActivity.class, mBundle);
                break;
            case "群英汇":
                if (!config.isLogin()) {
                    startBaseActivity(LoginActivity.class);
                    return;
                }
                // Reads the flag stored by getUserInfo: 2 opens the 群英汇 screen, any other value
                // shows the VIP dialog.
                if (config.getFlag().equals("2")) {
                    Intent intent = new Intent(mContext, FragmentAddToActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", "群英汇");
                    bundle1.putInt("type", 1);
                    intent.putExtras(bundle1);
                    // Uses a fresh bundle carrying type 1, set as intent extras and also passed as
                    // the options argument of startActivity.
                    startActivity(intent, bundle1);
                } else {
                    ExclusiveVipDialog exclusiveVipDialog = new ExclusiveVipDialog();
                    exclusiveVipDialog.setOnItemClickListener(new ExclusiveVipDialog.onItemClickListener() {
                        @Override
                        public void onItemClick() {

                        }
                    });
                    exclusiveVipDialog.show(getFragmentManager());
                }
                break;
            case "优惠劵":
                if (!config.isLogin()) {
                    startBaseActivity(LoginActivity.class);
                    return;
                }
                startBaseActivity(CouponActivity.class, mBundle);
                break;
        }
    }

    /**
     * 首页数据展示
     */
    private void getHomeData() {
        // Sends uid and the command name as one JSON string in the json form field, the same
        // envelope each request in this class uses.
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd", "getHomeData");
        String json = new Gson().toJson(map);
        OkGo.<HomeDataModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<HomeDataModel>(getActivity()) {


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops whichever indicator is running, so the header leaves the
                        // refreshing state after either success or error.
                        if (smartLayout.getState() == RefreshState.Refreshing) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Response<HomeDataModel> response) {
                        HomeDataModel body = response.body();
                        // A null body leaves every section as it was.
                        if (null == body) return;

                        // Two empty sections filled later: index 1 by the type 11 entry inside
                        // this loop, index 0 by goodsList3 after it.
                        List<HomeDataModel.ImageListBean> recommendSections = new ArrayList();
                        recommendSections.add(new HomeDataModel.ImageListBean());
                        recommendSections.add(new HomeDataModel.ImageListBean());
                        // Each entry's type decides which views it feeds, and one entry can match
                        // several branches; for example type 4 sets shortcut icon 3 and also the
                        // factory header.
                        List<HomeDataModel.ImageListBean> imageList = response.body().getImageList();
                        List<HomeDataModel.ImageListBean> image = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            HomeDataModel.ImageListBean bodyList = imageList.get(i);
                            // Type 7 triggers a one-time popup: isrunapp turns false on the first
                            // match, so later entries and refreshes skip it; logged-in users go
                            // through the coupon check, others see a login dialog with this image.
                            if (bodyList.getType() == 7 && isrunapp) {
                                isrunapp = false;
                                if (config.isLogin()) {
                                    getCouponList(bodyList.getImage());
                                } else {
                                    LoginDialog loginDialog = new LoginDialog(getActivity(), bodyList.getImage());
                                    loginDialog.setOnItemClickListener(new ExclusiveVipDialog.onItemClickListener() {
                                        @Override
                                        public void onItemClick() {
                                            startBaseActivity(LoginActivity.class);
                                        }
                                    });
                                    loginDialog.show(getFragmentManager());
                                }
                            }
                            // Types 8, 9 and 10 set the leather, carpet and hardware icons when an
                            // icon URL is present, and are also collected into the category list
                            // below.
                            if (bodyList.getType() == 8) {
                                if (!TextUtils.isEmpty(bodyList.getIcon())) {
                                    Glide.with(getActivity()).load(bodyList.getIcon()).into(mIvPige);
                                }

                            }
                            if (bodyList.getType() == 9) {
                                if (!TextUtils.isEmpty(bodyList.getIcon())) {
                                    Glide.with(getActivity()).load(bodyList.getIcon()).into(mIvDitan);
                                }
                            }
                            if (bodyList.getType() == 10) {
                                if (!TextUtils.isEmpty(bodyList.getIcon())) {
                                    Glide.with(getActivity()).load(bodyList.getIcon()).into(mIvWujin);
                                }
                            }
                            // Type 3 uses the entry's image field, loaded with rounded corners,
                            // only when it is non-empty.
                            if (bodyList.getType() == 3) {
                                if (!TextUtils.isEmpty(bodyList.getImage())) {
                                    GlideUtils.loadRound(getActivity(), bodyList.getImage(), mIvNewCoupon);
                                }
                            }
                            // Only these three types go into the category list, in the order they
                            // appear in the reply.
                            if (bodyList.getType() == 8 || bodyList.getType() == 9 || bodyList.getType() == 10)
                                image.add(bodyList);
                            //图片
                            if (bodyList.getType() <= 5) {
                                // Types 1 to 5 map to shortcut index type − 1; for example type 2
                                // replaces the 充值中心 icon at index 1. The branch relies on no type
                                // below 1 reaching it.
                                mIndexTopModels.get(bodyList.getType() - 1).setImgurl(bodyList.getIcon());
                                mGoodTypeAdapter.notifyItemChanged(bodyList.getType() - 1);
                            }
                            // Each header keeps the entry's image and falls back to a fixed title
                            // when cateName is empty: type 4 feeds the factory section, 5 today's
                            // section, 1 the new-goods section and 11 the second recommendation.
                            if (bodyList.getType() == 4) {
                                mFactoryBigImg = bodyList.getImage();
                                mFactoryBigName = bodyList.getCateName();
                                mFactoryBigName = TextUtils.isEmpty(mFactoryBigName) ? "工厂直营店" : mFactoryBigName;
                            }
                            if (bodyList.getType() == 5) {
                                mTodayBigImg = bodyList.getImage();
                                mTodayBigName = bodyList.getCateName();
                                mTodayBigName = TextUtils.isEmpty(mTodayBigName) ? "今日推荐" : mTodayBigName;
                            }
                            if (bodyList.getType() == 1) {
                                mNewBigImg = bodyList.getImage();
                                mNewBigName = bodyList.getCateName();
                                mNewBigName = TextUtils.isEmpty(mNewBigName) ? " 新品发布" : mNewBigName;
                            }
                            if (bodyList.getType() == 11) {
                                mJiaoDianBigImg = bodyList.getImage();
                                mJiaoDianBigName = bodyList.getCateName();
                                mJiaoDianBigName = TextUtils.isEmpty(mJiaoDianBigName) ? "脚垫推荐" : mJiaoDianBigName;
                            }

                            // The type 11 entry fills section 1 with its own goods; a later type
                            // 11 entry in the same reply overwrites an earlier one.
                            if (bodyList.getType() == 11) {
                                List<GoodsListBean> goodsList = bodyList.getGoodsList();
                                recommendSections.get(1).setImage(mJiaoDianBigImg);
                                recommendSections.get(1).setCateName(mJiaoDianBigName);
                                recommendSections.get(1).setGoodsList(goodsList);
                            }

                        }

                        //类型推荐
                        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
                        // The layout manager and category adapter are recreated on every reply,
                        // replacing the previous adapter.
                        mImageList.setLayoutManager(manager1);
                        mTypeAdapter = new IndexGoodsTypeAdapter(image);
                        mImageList.setNestedScrollingEnabled(false);
                        mImageList.setAdapter(mTypeAdapter);
                        mTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.ivPic:
                                        mBundle.putString("id", "分类");
                                        // Opens the category screen named by the clicked entry's
                                        // cateName.
                                        mBundle.putString("cateName", mTypeAdapter.getData().get(position).getCateName());
                                        startBaseActivity(FragmentAddToActivity.class, mBundle);

                                        break;
                                }
                            }
                        });


                        //Banner
                        List<HomeDataModel.AdListBean> mdata = response.body().getAdList();
                        // The banner shows each ad's image in reply order; the click handler reads
                        // the same list by position.
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < mdata.size(); i++) {
                            images.add(mdata.get(i).getImage());
                        }
                        mBanner.setImages(images);
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Ad type 1 carries a goods id in url and opens goods details; any
                                // other type opens url in WebActivity.
                                if (mdata.get(position).getType().equals("1")) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("id", mdata.get(position).getUrl());//单个商品id
                                    startBaseActivity(GoodsDetailsActivity.class, bundle1);
                                } else {
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("title", "轮播图");//传递title
                                    intent.putExtra("url", mdata.get(position).getUrl());//传递URL
                                    startActivity(intent);//跳转
                                }
                            }

                        });
                        //开始轮播
                        mBanner.start();

                        // Flash-sale goods are split: the first three go to the three-column grid,
                        // the rest to the two-column list.
                        List<GoodsListBean> rushGoods = response.body().getGoodsList1();//限时抢购
                        // The reply's time becomes hours, minutes and seconds for the countdown; a
                        // null result or an all-zero time hides the countdown row.
                        DateUtil.Time time = DateUtil.getTime(body.getTime());
                        if (null == time) {
                            ll_daojishi.setVisibility(View.GONE);
                        } else {
                            if (time.getHours() == 0 && time.getMinutes() == 0 && time.getSeconds() == 0) {
                                ll_daojishi.setVisibility(View.GONE);
                                mRusj.setVisibility(View.GONE);
                            } else {
                                ll_daojishi.setVisibility(View.VISIBLE);
                                timerView.setTime(time.getHours(), time.getMinutes(), time.getSeconds());
                                timerView.start();
                            }
                        }


                        // With no flash-sale goods the countdown is stopped and its row hidden,
                        // and neither flash-sale list is re-bound.
                        if (rushGoods == null) {
                            timerView.stop();
                            ll_daojishi.setVisibility(View.GONE);
                        } else {

                            ll_daojishi.setVisibility(View.VISIBLE);

                            // Example: seven goods put indices 0–2 here and 3–6 in the list below;
                            // three or fewer go here in full, leaving the list empty and mRushi
                            // hidden.
                            if (rushGoods.size() > 3) {
                                mRushDemoAdapter = new IndexGoodsRushDemoAdapter(rushGoods.subList(0, 3));
                                mRusj.setVisibility(View.VISIBLE);
                            } else {
                                mRushDemoAdapter = new IndexGoodsRushDemoAdapter(rushGoods);
                                mRusj.setVisibility(View.GONE);
                            }

                            mRecyGoodesRushDemo.setNestedScrollingEnabled(false);//去掉嵌套
                            mRecyGoodesRushDemo.setAdapter(mRushDemoAdapter);
                            // Grid clicks open RushActivity with the goods id; list clicks below
                            // open goods details marked with isRush.
                            mRushDemoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", mRushDemoAdapter.getData().get(position).getId());
                                    startBaseActivity(RushActivity.class, bundle);
                                }
                            });

                            if (rushGoods.size() > 3) {
                                // Both adapters receive subList views of the same reply list
                                // rather than separate lists.
                                mRushAdapter = new IndexGoodsRushAdapter(rushGoods.subList(3, rushGoods.size()));
                                mRushi.setVisibility(View.VISIBLE);
                            } else {
                                mRushAdapter = new IndexGoodsRushAdapter(new ArrayList<>());
                                mRushi.setVisibility(View.GONE);
                            }

                            mRecyGoodesRush.setNestedScrollingEnabled(false);
                            mRecyGoodesRush.setAdapter(mRushAdapter);
                            mRushAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", mRushAdapter.getData().get(position).getId());
                                    bundle.putString("isRush", "isRush");
                                    startBaseActivity(GoodsDetailsActivity.class, bundle);
                                }
                            });
                        }

                        //2级新品推荐
                        List<HomeDataModel.ImageListBean> newList = new ArrayList();
                        // One new-goods section: header from the type 1 entry plus up to four
                        // goods; for example nine goods put indices 0–3 here and 4–8 in the bottom
                        // grid.
                        List<GoodsListBean> newGoods = response.body().getGoodsList2();
                        newList.add(new HomeDataModel.ImageListBean());
                        newList.get(0).setImage(mNewBigImg);
                        newList.get(0).setCateName(mNewBigName);
                        // A null goodsList2 leaves the section without goods, and the bottom grid
                        // is not re-bound.
                        if (newGoods != null) {
                            if (newGoods.size() > 4) {
                                newList.get(0).setGoodsList(newGoods.subList(0, 4));
                            } else {
                                newList.get(0).setGoodsList(newGoods);
                            }
                        }


                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                        goodsList2.setLayoutManager(linearLayoutManager2);
                        mNewsAdapter = new GoodsNewTypeAdapter(newList);
                        goodsList2.setNestedScrollingEnabled(false);
                        goodsList2.setAdapter(mNewsAdapter);
                        mNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.ivPic:
                                        // The header image opens NewProductLaunchActivity without
                                        // extras, while bottom-grid items pass their own id.
                                        startBaseActivity(NewProductLaunchActivity.class);
                                        break;
                                }
                            }
                        });
                        if (newGoods != null) {
                            if (newGoods.size() > 5) {
                                mNewBottom = new IndexGoodsRushDemoAdapter(1,newGoods.subList(4, newGoods.size()));
                            } else {
                                mNewBottom = new IndexGoodsRushDemoAdapter(1,new ArrayList());
                            }
                            mNewGoodsList2.setNestedScrollingEnabled(false);
                            mNewGoodsList2.setAdapter(mNewBottom);
                            mNewBottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", mNewBottom.getData().get(position).getId());
                                    startBaseActivity(NewProductLaunchActivity.class,bundle);
                                }
                            });
                        }


                        // Factory section: one header from the type 4 entry holding the whole
                        // store list; a click on its header image opens QualityBusinessActivity.
                        List<HomeDataModel.ImageListBean> factorySections = new ArrayList();
                        List<GoodsListBean> stores = response.body().getStoreList();
                        factorySections.add(new HomeDataModel.ImageListBean());
                        factorySections.get(0).setImage(mFactoryBigImg);
                        factorySections.get(0).setCateName(mFactoryBigName);
                        factorySections.get(0).setGoodsList(stores);

                        LinearLayoutManager manager4 = new LinearLayoutManager(mContext);
                        mStoreList.setLayoutManager(manager4);
                        mFactoryAdapter1 = new FactoryAdapter1(factorySections);
                        mStoreList.setNestedScrollingEnabled(false);
                        mStoreList.setAdapter(mFactoryAdapter1);
                        mFactoryAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.ivPic:
                                        startBaseActivity(QualityBusinessActivity.class);
                                        break;
                                }
                            }
                        });


                        //今日推荐
                        List<GoodsListBean> todayGoods = response.body().getGoodsList3();
                        // Section 0 gets today's goods and the type 5 header, completing the two
                        // sections created before the loop.
                        recommendSections.get(0).setImage(mTodayBigImg);
                        recommendSections.get(0).setCateName(mTodayBigName);
                        recommendSections.get(0).setGoodsList(todayGoods);

                        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
                        mGoodsList3.setLayoutManager(manager2);
                        mGoodsList3Adapter = new GoodsList3Adapter(recommendSections);
                        mGoodsList3.setNestedScrollingEnabled(false);
                        mGoodsList3.setAdapter(mGoodsList3Adapter);
                        mGoodsList3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.ivPic:
                                        // Position 0 (today's section) checks login, then the flag
                                        // in this home reply rather than the one in config: 2
                                        // opens 群英汇, anything else shows the VIP dialog.
                                        if (position == 0) {
                                            if (!config.isLogin()) {
                                                startBaseActivity(LoginActivity.class);
                                                return;
                                            }
                                            if (response.body().getFlag().equals("2")) {
                                                mBundle.putString("id", "群英汇");
                                                startBaseActivity(FragmentAddToActivity.class, mBundle);
                                            } else {
                                                ExclusiveVipDialog exclusiveVipDialog = new ExclusiveVipDialog();
                                                exclusiveVipDialog.setOnItemClickListener(new ExclusiveVipDialog.onItemClickListener() {
                                                    @Override
                                                    public void onItemClick() {

                                                    }
                                                });
                                                exclusiveVipDialog.show(getFragmentManager());
                                            }
                                        }
                                        if (position == 1) {
                                            // Position 1 posts a MessageEvent with the text
                                            // 跳转到附近商家 on the default EventBus.
                                            EventBus.getDefault().post(new MessageEvent("跳转到附近商家", ""));
                                        }
                                        break;
                                }
                            }
                        });


                    }
                });
    }

    /**
     * 消息提醒
     */
    private void getMessageStatus() {
        // Sent in the same refresh as getUserInfo, so config.getRemind returns whatever value is
        // stored when this reply arrives, which may predate that refresh's user-info reply.
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd", "getMessageStatus");
        String json = new Gson().toJson(map);
        OkGo.<GetUserInfoModel>post(Api.service).tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetUserInfoModel>() {
                    @Override
                    public void onSuccess(Response<GetUserInfoModel> response) {
                        GetUserInfoModel body = response.body();
                        // Reminders on (1): an unread flag of 2 shows the dotted bell, anything
                        // else the plain bell; with reminders off the bell is left unchanged.
                        if (config.getRemind().equals("1")) {
                            Logger.d("信息提醒--开启状态");
                            if (body.getIsRead().equals("2")) {
                                Logger.d("信息提醒--有未读");
                                Glide.with(getActivity()).load(R.drawable.xiapxi_dain).into(mImgMeg);
                            } else {
                                Logger.d("信息提醒--没有未读");
                                Glide.with(getActivity()).load(R.drawable.xiaoxiheis).into(mImgMeg);
                            }
                        } else {
                            Logger.d("信息提醒--关闭状态");
                        }


                    }
                });
    }

    /**
     * Opens a city picker with four fixed hot cities and a located city built from the values
     * saved by onLocationChanged or selectAddress, with fixed defaults when none are saved;
     * picking a city only updates tv_location.
     */
    private void showCity() {
        SPUtil instance = SPUtil.getInstance(getActivity());
        final List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        CityPicker.from(getActivity())
                .setLocatedCity(null)
                .setLocatedCity(new LocatedCity(instance.getString("getCityAndDis", "郑州市"), instance.getString("getProvince", "河南省"), instance.getString("getProvince", "0371")))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        Logger.d("城市选择position:" + position);
                        tv_location.setText(data.getName());
                    }

                    @Override
                    public void onCancel() {
                        toast("取消选择");
                    }


                    @Override
                    public void onLocate() {
                        // Answers a locate request after 3000 ms with a fixed located city.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CityPicker.from(getActivity()).locateComplete(new LocatedCity("深圳", "广东", "101280601"), 132);
                            }
                        }, 3000);
                    }
                })
                .show();
    }

    // 声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created once by setLocation and reused after that; this fragment is its listener.
     */
    public AMapLocationClient mlocationClient;

    /**
     * Builds the client and a one-shot, high-accuracy option set only on the first call; every
     * call, including the first, starts a new location request.
     */
    private void setLocation() {
        if (null == mlocationClient) {
            //初始化定位
            mlocationClient = new AMapLocationClient(getActivity());
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();

            mlocationClient.setLocationListener(this);

            //设置是否只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

        }
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored; error code 0 means success, and any other code is only logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                sb.append("\n获取当前定位结果来源:" + aMapLocation.getLocationType());//获取当前定位结果来源
                sb.append("\n获取纬度:" + aMapLocation.getLatitude());//获取纬度
                sb.append("\n获取经度:" + aMapLocation.getLongitude());//获取经度
                sb.append("\n获取精度信息:" + aMapLocation.getAccuracy());//获取精度信息
                sb.append("\n地址:" + aMapLocation.getAddress());//地址
                sb.append("\n国家信息:" + aMapLocation.getCountry());//国家信息
                sb.append("\n省信息:" + aMapLocation.getProvince());//省信息
                sb.append("\n城市信息:" + aMapLocation.getCity());//城市信息
                sb.append("\n城区信息:" + aMapLocation.getDistrict());//城区信息
                sb.append("\n街道信息:" + aMapLocation.getStreet());//街道信息
                sb.append("\n街道门牌号信息:" + aMapLocation.getStreetNum());//街道门牌号信息
                sb.append("\n城市编码:" + aMapLocation.getCityCode());//城市编码
                sb.append("\n地区编码:" + aMapLocation.getAdCode());//地区编码
                sb.append("\n获取当前定位点的AOI信息:" + aMapLocation.getAoiName());//获取当前定位点的AOI信息
                sb.append("\n获取当前室内定位的建筑物Id:" + aMapLocation.getBuildingId());//获取当前室内定位的建筑物Id
                sb.append("\n获取当前室内定位的楼层:" + aMapLocation.getFloor());//获取当前室内定位的楼层
                sb.append("\n获取GPS的当前状态:" + aMapLocation.getGpsAccuracyStatus());//获取GPS的当前状态
                //获取定位时间
                sb.append("\n定位时间:" + df.format(date));
                Logger.d(sb.toString());

                // Writes the same SPUtil keys that selectAddress writes and showCity reads; a city
                // X and district Y are stored together as XY under getCityAndDis.
                SPUtil instance = SPUtil.getInstance(getActivity());
                instance.put("getProvince", aMapLocation.getProvince());
                instance.put("getCity", aMapLocation.getCity());
                instance.put("getDistrict", aMapLocation.getDistrict());
                instance.put("getCityAndDis", aMapLocation.getCity() + aMapLocation.getDistrict());
                tv_location.setText(aMapLocation.getCity() + aMapLocation.getDistrict());
                // Coordinates are stored in config as strings and then saved.
                config.setLongitude(String.valueOf(aMapLocation.getLongitude()));
                config.setLatitude(String.valueOf(aMapLocation.getLatitude()));
                config.savePreferences();
            } else {
                //定位失败
                Logger.e("定位失败 AmapErrorlocation Error" + ", ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    /**
     * Shows a three-level province/city/district picker over the lists from initJsonData; the
     * three lists must stay index-aligned, which initJsonData keeps with a placeholder district.
     */
    private void selectAddress() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                SPUtil instance = SPUtil.getInstance(getActivity());
                // A real district selection shows city plus district. A city whose only district
                // is initJsonData's empty placeholder takes the else branch and shows the city's
                // fullName, storing the province name as city and the city name as district.
                if (options3Items.get(options1).get(option2).size() > 0 &&
                        !"".equals(options3Items.get(options1).get(option2).get(options3).getFullName())) {
                    address = options2Items.get(options1).get(option2).getName() +
                            options3Items.get(options1).get(option2).get(options3).getName();
                    instance.put("getProvince", options1Items.get(options1).getName());
                    instance.put("getCity", options2Items.get(options1).get(option2).getName());
                    instance.put("getDistrict", options3Items.get(options1).get(option2).get(options3).getName());
                    instance.put("getCityAndDis", options2Items.get(options1).get(option2).getName() + options3Items.get(options1).get(option2).get(options3).getName());
                } else {
                    address = options2Items.get(options1).get(option2).getFullName();
                    instance.put("getProvince", options1Items.get(options1).getName());
                    instance.put("getCity", options1Items.get(options1).getName());
                    instance.put("getDistrict", options2Items.get(options1).get(option2).getName());
                    instance.put("getCityAndDis", options1Items.get(options1).getName() + options1Items.get(options1).getName() + options2Items.get(options1).get(option2).getName());
                }
                Logger.d(new Gson().toJson(options1Items.get(options1)));
                Logger.d(new Gson().toJson(options2Items.get(options1).get(option2)));
                Logger.d(new Gson().toJson(options3Items.get(options1).get(option2).get(options3)));
                tv_location.setText(address);
                config.savePreferences();
            }
        })

                .setTitleText("地区选择")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(18)
                .setOutSideCancelable(true)
                .setTitleColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.blue))
                .build();
        // Index-aligned: options2Items[i] lists province i's cities and options3Items[i][c] lists
        // the districts of city c.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Replaced wholesale by the parsed list in initJsonData.
     */
    private ArrayList<AddressBean> options1Items = new ArrayList<>();
    /**
     * Appended to by initJsonData, one list per province.
     */
    private ArrayList<ArrayList<AddressBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Appended to by initJsonData, one list of district lists per province.
     */
    private ArrayList<ArrayList<ArrayList<AddressBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Label text from the last picker selection.
     */
    private String address;

    /**
     * Reads address.json from assets, parses it with Gson into provinces, and rebuilds the city
     * and district levels into the parallel lists the picker needs.
     */
    private void initJsonData() {//解析数据
        String JsonData = StringUtils.getJson(getContext(), "address.json");//获取assets目录下的json文件数据
        ArrayList<AddressBean> jsonBean = (ArrayList<AddressBean>) new Gson().
                fromJson(JsonData, new TypeToken<List<AddressBean>>() {
                }.getType());//Gson 解析
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<AddressBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AddressBean.CityBean.AreaBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // Each city is copied into a new CityBean with its name, districts, full name, code
            // and location.
            for (int c = 0; c < jsonBean.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getChild().get(c).getName();
                String adCode = jsonBean.get(i).getChild().get(c).getAdCode();
                String fullName = jsonBean.get(i).getChild().get(c).getFullName();
                String location = jsonBean.get(i).getChild().get(c).getLocation();
                List<AddressBean.CityBean.AreaBean> child = jsonBean.get(i).getChild().get(c).getChild();
                AddressBean.CityBean cityBean = new AddressBean.CityBean();
                cityBean.setName(cityName);
                cityBean.setChild(child);
                cityBean.setFullName(fullName);
                cityBean.setAdCode(adCode);
                cityBean.setLocation(location);
                cityList.add(cityBean);//添加城市
                ArrayList<AddressBean.CityBean.AreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getChild().get(c).getChild() == null
                        || jsonBean.get(i).getChild().get(c).getChild().size() == 0) {
                    // For a city with null or no districts, one empty-named district keeps
                    // options3Items[i][c] non-empty, so the picker's third column always has an
                    // entry; selectAddress recognises it by its empty fullName.
                    AddressBean.CityBean.AreaBean areaBean = new AddressBean.CityBean.AreaBean();
                    areaBean.setName("");
                    areaBean.setFullName("");
                    areaBean.setAdCode("");
                    city_AreaList.add(areaBean);
                } else {
                    // Otherwise each district is copied field by field into a new AreaBean.
                    for (int d = 0; d < jsonBean.get(i).getChild().get(c).getChild().size(); d++) {//该城市对应地区所有数据
                        String areaName = jsonBean.get(i).getChild().get(c).getChild().get(d).getName();
                        String adCode2 = jsonBean.get(i).getChild().get(c).getChild().get(d).getAdCode();
                        String fullName2 = jsonBean.get(i).getChild().get(c).getChild().get(d).getFullName();
                        String location2 = jsonBean.get(i).getChild().get(c).getChild().get(d).getLocation();
                        AddressBean.CityBean.AreaBean areaBean = new AddressBean.CityBean.AreaBean();
                        areaBean.setName(areaName);
                        areaBean.setFullName(fullName2);
                        areaBean.setAdCode(adCode2);
                        areaBean.setLocation(location2);
                        city_AreaList.add(areaBean);//添加该城市所有地区数据
                    }

                }
                // Added once per city, so province_AreaList lines up with cityList index for
                // index.
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);

        }

    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Copies the reply's profile, balance, flag and reminder fields into SPUserUtils and saves
        // them; itemClick's 群英汇 check and getMessageStatus's reminder check read these stored
        // values.
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd", "getUserInfo");
        String json = new Gson().toJson(map);
        OkGo.<GetUserInfoModel>post(Api.service).tag(this)
                .params("json", json).execute(new DialogCallback<GetUserInfoModel>() {
            @Override
            public void onSuccess(Response<GetUserInfoModel> response) {
                mUserInfoModel = response.body();
                config.setMoney(mUserInfoModel.getMoney());
                config.setMoney1(mUserInfoModel.getMoney1());//赠送金额
                config.setMoney2(mUserInfoModel.getMoney2());//采购金额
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
                super.onError(response);
            }
        });
    }


    /**
     * Sends only the command name, with no uid, so it runs whether or not the user is logged in.
     */
    private void getAnnouncementList() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getAnnouncementList");
        String json = new Gson().toJson(map);
        OkGo.<GongGaoModel>post(Api.service).tag(this)
                .params("json", json).execute(new DialogCallback<GongGaoModel>() {
            @Override
            public void onSuccess(Response<GongGaoModel> response) {
                List<String> list = new ArrayList<>();
                if (response.body().getDataList() != null) {
                    for (GongGaoModel.DataListBean data :
                            response.body().getDataList()) {
                        // Each announcement becomes one line; for example a nickname N and an
                        // amount of 50 give N购买了价值50元的商品.
                        list.add(data.getNickName() + "购买了价值" + data.getAmount() + "元的商品");
                    }
                    // The marquee restarts with the new lines only when the data list is non-null;
                    // a null list leaves the previous lines running.
                    marqueeView.startWithList(list);
                }

            }

            @Override
            public void onError(Response<GongGaoModel> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Limits the type 7 popup in getHomeData to the first matching entry seen by this fragment
     * instance; nothing sets it back to true.
     */
    private boolean isrunapp = true;

    /**
     * 获取优惠券列表
     */
    private void getCouponList(String url) {
        // url is the type 7 image shown in the dialog; uid is sent only when logged in.
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getCouponList");
        if (config.isLogin()) {
            map.put("uid", config.getUid());
        }
        String json = new Gson().toJson(map);
        OkGo.<GetCouponListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetCouponListModel>() {
                    @Override
                    public void onSuccess(Response<GetCouponListModel> response) {
                        List<GetCouponListModel.DataListBean> dataList = response.body().getDataList();
                        // For each coupon group with flag 1, the first coupon of type 2 shows a
                        // dialog leading to CouponActivity; break leaves only the inner loop, so
                        // each such group can show one dialog.
                        for (GetCouponListModel.DataListBean data : dataList) {
                            if (data.getFlag().equals("1")) {
                                for (GetCouponListModel.DataListBean.CouponListBean couponListBean : data.getCouponList()) {
                                    if (couponListBean.getType().equals("2")) {//2是新人优惠券
                                        LoginDialog loginDialog = new LoginDialog(getActivity(), url);
                                        loginDialog.setOnItemClickListener(new ExclusiveVipDialog.onItemClickListener() {
                                            @Override
                                            public void onItemClick() {
                                                startBaseActivity(CouponActivity.class);
                                            }
                                        });
                                        loginDialog.show(getFragmentManager());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Layout resource returned to the base class for this fragment's view.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_index;
    }

}
