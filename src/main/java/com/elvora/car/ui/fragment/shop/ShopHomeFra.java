/*
 * Builds a store's home page from one getStoreById request: a banner of images, a pager of coupon
 * cards, a four-column grid of categories and a two-column grid of goods. initView first creates
 * the empty lists, adapters and click handlers, then calls getstoreDetail. Its success callback
 * fills each section, or hides the banner or coupon pager when their lists are empty. Tapping a
 * category opens ShopClassifyGoodsFra with its id and name, and tapping a goods item opens
 * GoodDetailFra with its id. The lists are shared between the adapters and the callback, which
 * appends into them and then notifies the adapter.
 */
package com.elvora.car.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.adapter.MyPagerAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ShopBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.shop.adapter.ShopGoodsAdapter;
import com.elvora.car.ui.fragment.shop.adapter.ShopGoodsClassifyAdapter;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.viewpager.MyPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 门店首页
 */
public class ShopHomeFra extends CachableFrg {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.viewPagerCoupon)
    ViewPager viewPagerCoupon;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    ShopGoodsClassifyAdapter classifyAdapter;
    List<DataListBean> classifyList;
    /**
     * Coupon pages built by initViewPager, one ShopCouponFra per coupon.
     */
    ArrayList<Fragment> fragments;
    ShopGoodsAdapter goodsAdapter;
    /**
     * The same list instance given to goodsAdapter; the request callback adds to it in place, so
     * the adapter shows the change after notifyDataSetChanged.
     */
    List<DataListBean> listBeans;

    private String storeId;

    @Override
    protected int rootLayout() {
        return R.layout.fra_shop_home;
    }

    @Override
    protected void initView() {
        // storeId from the arguments becomes the id sent with the request.
        storeId = getArguments().getString("storeId");

        classifyList = new ArrayList<>();
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvClassify.setLayoutManager(layoutManager);
        classifyAdapter = new ShopGoodsClassifyAdapter(getContext(), classifyList);
        rvClassify.setAdapter(classifyAdapter);

        classifyAdapter.setOnItemClickListener(new ShopGoodsClassifyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",classifyList.get(position).id);
                bundle.putString("name",classifyList.get(position).name);
                ActivitySwitcher.startFragment(getActivity(), ShopClassifyGoodsFra.class,bundle);
            }
        });

        fragments = new ArrayList<>();
        // The transformer is set before any adapter exists; pages are only added once the coupon
        // list arrives.
        viewPagerCoupon.setPageTransformer(false, new MyPageTransformer());

        listBeans = new ArrayList<>();
        goodsAdapter = new ShopGoodsAdapter(getContext(), listBeans);
        goodsAdapter.setOnItemClickListener(new ShopGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // Goods detail here receives only the item's id field, with no type.
                bundle.putString("id",listBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class,bundle);
            }
        });
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvGoods.setAdapter(goodsAdapter);

        // Called last so every adapter and list exists before the reply fills them.
        getstoreDetail();
    }

    private void getstoreDetail() {
        Map<String, Object> param = new HashMap<>();
        // The one service URL is told which operation to run by the cmd field, and the current
        // user id from AppConsts is sent along.
        param.put("cmd", "getStoreById");
        param.put("id", storeId);
        param.put("uid", AppConsts.userId);

        OkHttpHelper.getInstance().post(getContext(), Url.service, param, new SpotsCallBack<ShopBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ShopBean resultBean) {
                if (!ListUtil.isEmpty(resultBean.imageList)){
                    // Image URLs serve as the banner models; bannerAdapter casts each one back to
                    // String when it draws the item.
                    banner.setData(resultBean.imageList,null);
                    banner.setAdapter(bannerAdapter);
                }else{
                    banner.setVisibility(View.GONE);
                }



                if (!ListUtil.isEmpty(resultBean.couponList)){
                    initViewPager(resultBean.couponList);
                }else{
                    viewPagerCoupon.setVisibility(View.GONE);
                }

                // Categories and goods are appended to the existing lists, and a null list leaves
                // that section empty.
                if (resultBean.dataList!=null){
                    classifyList.addAll(resultBean.dataList);
                    classifyAdapter.notifyDataSetChanged();
                }

                if (resultBean.goodsList!=null){
                    listBeans.addAll(resultBean.goodsList);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            // An error reply leaves every section as initView set it up.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Loads each banner URL through PicassoUtil into the item view, treating that view as an
     * ImageView.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            PicassoUtil.setImag(getContext(), (String) model, (ImageView) view);

        }
    };

    private void initViewPager(List<DataListBean> couponList) {
        // Clearing first keeps exactly one page per coupon if this runs more than once.
        fragments.clear();
        for (int i = 0; i < couponList.size(); i++) {
            ShopCouponFra couponFra = new ShopCouponFra();
            Bundle bundle = new Bundle();
            // Each coupon bean goes whole into the page's arguments as a Serializable under the
            // key bean.
            bundle.putSerializable("bean",couponList.get(i));
            couponFra.setArguments(bundle);
            fragments.add(couponFra);
        }
        // Uses the child fragment manager because the coupon pages live inside this fragment.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPagerCoupon.setAdapter(pagerAdapter);
        viewPagerCoupon.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
