/*
 * Loads one store's page from the server and shows it as a banner, a rotating strip of coupon
 * pages, a four-column category grid and a two-column goods grid. initView reads the store id from
 * the arguments, and onUserVisible sets the user config and sends the request, so getStoreById
 * depends on both. Each successful response rebuilds the coupon pages and both grids. A background
 * thread then turns the coupon pager every five seconds by posting page changes to the UI thread,
 * and it ends once onDestroyView sets isStop.
 */
package com.elvora.car.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.R;
import com.elvora.car.activity.GoodsListByCate1Activity;
import com.elvora.car.adapter.GoodsListByCate1Adapter;
import com.elvora.car.adapter.RecommendGoodsAdapter;
import com.elvora.car.adapter.TypeNearbyStoreAdapter;
import com.elvora.car.adapter.ViewPagerAdatper;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.utils.GlideImageLoader;
import com.elvora.car.utils.GlideLoader;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyBusinessIndexFragment extends LazyFragment {

    @BindView(R.id.banner)
    Banner mBanner;
    Unbinder unbinder;
    @BindView(R.id.rec_car_type)
    RecyclerView mRecCarType;
    @BindView(R.id.rec_goods)
    RecyclerView mRecGoods;
    private TypeNearbyStoreAdapter mTypeNearbyStoreAdapter;
    private RecommendGoodsAdapter mRecommendGoodsAdapter;
    private String id;
    private SPUserUtils config;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragmentsList;
    private ViewPagerAdatper mAdapter;
    /**
     * Read by the rotation thread's loop on every pass; it is set to true only in onDestroyView,
     * and nothing sets it back to false.
     */
    private boolean isStop = false;
    /**
     * Last page asked of the coupon pager by the rotation thread. It is not reset when a new
     * coupon list arrives.
     */
    private int index = 0;
    /**
     * Kept so a later call to autoPlayView can interrupt the thread started earlier.
     */
    private Thread autoPlayThread;
    /**
     * Pause in milliseconds between rotation steps, so the pager turns every five seconds.
     */
    private static int PAGER_TIOME = 5000;
    private GoodsListByCate1Adapter mGoodsListByCate1Adapter;

    @BindView(R.id.mRecCoupon)
    RecyclerView mRecCoupon;
/**
 * Stores the id under the key "id", which is the key initView reads back.
 */
public static NearbyBusinessIndexFragment newInstance(String id) {
        NearbyBusinessIndexFragment fragment = new NearbyBusinessIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
        }

@Override
protected void onUserVisible() {
        // Must be set before getStoreById, because the request reads the uid from this config.
        config = SPUserUtils.sharedInstance();
        // Runs on every visible event, so each one sends a new request and rebuilds the pager and
        // grids.
        getStoreById();


        }

@Override
protected void initView(View view) {

    Bundle arguments = getArguments();
    // With no arguments, id stays null and is sent as null in the request map.
    if (arguments != null) {
        id = arguments.getString("id");
    }

        mBanner.setImageLoader(new GlideImageLoader());




        }

@Override
protected int setContentView() {
        return R.layout.fragment_nearby_business_index;
        }

    /**
     * Banner设置
     */
    private void setBanner2() {
        //Banner初始化
        List<String> list = new ArrayList<>();
        //圆形指示器
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //指示器的位置（居中）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //Banner设置图片加载器
        mBanner.setImageLoader(new GlideLoader());
        //Banner设置图片集合
        mBanner.setImages(list);
        //Banner设置动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //Banner设置自动轮播
        mBanner.isAutoPlay(true);
        //Banner设置轮播时间
        mBanner.setDelayTime(2000);
        //Banner设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //Banner开始轮播
        mBanner.start();

        // A click only shows a toast with the clicked position.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                toast("你点击了：" + position);
            }
        });

    }

    /**
     * Puts uid, cmd and id into a map, turns the map into one JSON string, and posts it as the
     * form field "json" to Api.service. tag(this) marks the request with this fragment so OkGo can
     * find it by tag.
     */
    private void getStoreById(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd", "getStoreById");
        map.put("id",id);
        String json = new Gson().toJson(map);

        OkGo.<GetStoreByIdModel>post(Api.service)              //请求方式和请求url
                .tag(this)
                .params("json",json)
                .execute(new DialogCallback<GetStoreByIdModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<GetStoreByIdModel> response) {//请求成功的回调


                        // Held in a local so the category click listener below can pass the whole
                        // model on as "alldata".
                        GetStoreByIdModel StoreDataModel =  response.body();

                        //Banner图
                        List<String> imageList = response.body().getImageList();
                        // A null image list hides the banner. A non-null list, even an empty one,
                        // is loaded and started.
                        if (imageList == null){
                            mBanner.setVisibility(View.GONE);
                        }else {
                            mBanner.setImages(imageList);
                            mBanner.start();

                        }

                        //优惠券
                        if (StoreDataModel.getCouponList() == null){
                            // A null coupon list hides the pager; any other list shows it and
                            // rebuilds its pages.
                            viewPager.setVisibility(View.GONE);
                        }else {
                            viewPager.setVisibility(View.VISIBLE);
                            // A fresh list on each response, so coupon pages from an earlier
                            // response are not kept.
                            fragmentsList = new ArrayList<Fragment>();

                            for (GetStoreByIdModel.CouponListBean bean :StoreDataModel.getCouponList()) {
                                // Copies the store-level background image onto each coupon before
                                // its page is built, so every page gets it.
                                bean.setBgImage(StoreDataModel.getBgImage());

                                CoupoFragment coupoFragment = CoupoFragment.newInstance(bean);
                                fragmentsList.add(coupoFragment);
                            }

                            // Uses the child fragment manager because the coupon pages are nested
                            // inside this fragment.
                            mAdapter = new ViewPagerAdatper(getChildFragmentManager(), fragmentsList);
                            viewPager.setAdapter(mAdapter);

                            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                int currentPosition;

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    currentPosition = position;
                                }
                            });

                            // Called after the adapter is set, so the thread always works on the
                            // pages just built.
                            autoPlayView();
                        }


                        //网点分类推荐
                        List<GetStoreByIdModel.DataListBean> dataList = response.body().getDataList();
                        // The categories are laid out four to a row.
                        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
                        mRecCarType.setLayoutManager(manager);
                        mTypeNearbyStoreAdapter = new TypeNearbyStoreAdapter(dataList);
                        // Nested scrolling is turned off so the grid does not scroll on its own
                        // inside its scrolling parent.
                        mRecCarType.setNestedScrollingEnabled(false);
                        mRecCarType.setAdapter(mTypeNearbyStoreAdapter);
                        // A tap on a category opens the list screen with the category id, its
                        // position and the full response model. putSerializable requires
                        // GetStoreByIdModel to be Serializable.
                        mTypeNearbyStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle  = new Bundle();

                                bundle.putString("id",mTypeNearbyStoreAdapter.getData().get(position).getId());
                                bundle.putInt("position",position);
                                bundle.putSerializable("alldata",StoreDataModel);
                                startBaseActivity(GoodsListByCate1Activity.class,bundle);


                            }
                        });


                        //定义Goods
                        List<GetStoreByIdModel.GoodsListBean> mRecommendGoods = response.body().getGoodsList();
                        // The recommended goods are laid out two to a row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                        mRecGoods.setLayoutManager(gridLayoutManager);
                        mRecommendGoodsAdapter = new RecommendGoodsAdapter(mRecommendGoods);
                        mRecGoods.setNestedScrollingEnabled(false);
                        mRecGoods.setAdapter(mRecommendGoodsAdapter);
                        // A tap on a goods item opens its details screen with the goods id, taken
                        // from the list in this response.
                        mRecommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mRecommendGoods.get(position).getId());
                                startBaseActivity(GoodsDetailsActivity.class,bundle);
                            }
                        });

                    }
                });
    }

    /**
     * 自动播放view
     */
    private void autoPlayView() {
        try {
            if (autoPlayThread != null) {
                // Interrupting does not cut the old thread's sleep short, because
                // SystemClock.sleep ignores interrupts and only sets the flag again. The old loop
                // therefore sees the flag and exits after its current pause.
                autoPlayThread.interrupt();
            }
            autoPlayThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    // The loop runs until the fragment's view is destroyed or this thread is
                    // interrupted.
                    while (!isStop && !Thread.currentThread().isInterrupted()) {
                        // Page changes are posted to the UI thread because the ViewPager may only
                        // be changed there.
                        HttpUtils.runOnUiThread(new Runnable() {
                            public void run() {
                                // index goes up before each change and wraps to 0 once it equals
                                // the page count. For three coupons, starting from 0, the pages
                                // asked for are 1, 2, 3, then 0.
                                if (index == fragmentsList.size()) {
                                    index = 0;
                                    viewPager.setCurrentItem(index);
                                } else {
                                    viewPager.setCurrentItem(++index);
                                }
                            }
                        });
                        // Sleeps after each posted change, so the first turn comes at once and
                        // each later turn comes five seconds apart.
                        SystemClock.sleep(PAGER_TIOME);
                    }
                }
            });
            autoPlayThread.start();
        }catch (Exception e){

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the rotation loop at its next check, at most one pause later.
        isStop = true;
    }
}
