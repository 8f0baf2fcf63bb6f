/*
 * Drives the home screen. initView wires every section's click handling and RecyclerView adapter,
 * then fires thirteen independent network loads, each filling its own part of the page: the
 * marquee, the top banner and flash-sale row, the content rows, the eight new-goods slots, the
 * category pager and the goods banner pager. The list fields are the shared state: loaders refill
 * them in their success callbacks, and click handlers read the same lists to pick the id for the
 * next screen. Pull-to-refresh repeats seven of the loads, and a city change triggers an automatic
 * refresh. initView must run before any loader, because the lists and adapters the callbacks write
 * into are created there.
 */
package com.elvora.car.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.dalmelin.widget.banner.Banner;
import cn.dalmelin.widget.banner.callback.BindViewCallBack;
import cn.dalmelin.widget.banner.callback.CreateViewCallBack;
import cn.dalmelin.widget.banner.callback.OnClickBannerListener;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.elvora.car.AppConsts;
import com.elvora.car.R;
import com.elvora.car.adapter.BxgxHomeAdapter;
import com.elvora.car.adapter.HomeClassifyAdapter;
import com.elvora.car.adapter.JcdzHomeAdapter;
import com.elvora.car.adapter.JtcgHomeAdapter;
import com.elvora.car.adapter.MFragmentStatePagerAdapter;
import com.elvora.car.adapter.MyPagerAdapter;
import com.elvora.car.adapter.VideoHomeAdapter;
import com.elvora.car.adapter.XsqgHomeAdapter;
import com.elvora.car.adapter.ZyxxHomeAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.HomeDataBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.ChangeCityEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.MainActivity;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.activity.UserZdAct;
import com.elvora.car.ui.activity.VideoPlayAct;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.banxing.BanXingDetailFra;
import com.elvora.car.ui.fragment.banxing.BxgxFra;
import com.elvora.car.ui.fragment.dialog.VipHintDialog;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.goods.XsqgFra;
import com.elvora.car.ui.fragment.home.CouponFra;
import com.elvora.car.ui.fragment.home.HomeBpFra;
import com.elvora.car.ui.fragment.home.NewGoodsFra;
import com.elvora.car.ui.fragment.home.VipClassifyFra;
import com.elvora.car.ui.fragment.jcdz.jcdzFra;
import com.elvora.car.ui.fragment.jtcg.JtcgDetailFra;
import com.elvora.car.ui.fragment.jtcg.JtcgFra;
import com.elvora.car.ui.fragment.main.adapter.HomeShopAdapter;
import com.elvora.car.ui.fragment.message.MessageFra;
import com.elvora.car.ui.fragment.search.HomeSearchFra;
import com.elvora.car.ui.fragment.shop.NearShopFra;
import com.elvora.car.ui.fragment.sjch.SjchFra;
import com.elvora.car.ui.fragment.system.ScanFra;
import com.elvora.car.ui.fragment.user.ApplyVipFra;
import com.elvora.car.ui.fragment.video.VideoJxFra;
import com.elvora.car.ui.fragment.zyxx.ZyxxDetailFra;
import com.elvora.car.ui.fragment.zyxx.ZyxxFra;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.DateUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ScreenUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.view.MyViewPager;
import com.elvora.car.view.RushBuyCountDownTimerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description :首页
 */
public class HomeFra extends CachableFrg implements View.OnClickListener {

    /**
     * Top carousel. Its items are drawn by bannerAdapter and replaced in getHomeData, and its taps
     * are routed by the delegate set in initView.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llScan)
    LinearLayout llScan;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    /**
     * Category pager. setGoods gives it one HomeClassifyGoodsFra per category plus an "all" page,
     * and magicIndicator is bound to it as the tab strip.
     */
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Pages for viewPager, index-aligned with the title array built in setGoods: fragments.get(i)
     * is the page for title i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvMoreBxgx)
    TextView tvMoreBxgx;
    @BindView(R.id.tvMoreShop)
    TextView tvMoreShop;
    @BindView(R.id.ivNew)
    ImageView ivNew;
    @BindView(R.id.ivYhq)
    ImageView ivYhq;
    @BindView(R.id.tvMoreZyxx)
    TextView tvMoreZyxx;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    @BindView(R.id.rvZyxx)
    RecyclerView rvZyxx;
    @BindView(R.id.rvJcdz)
    RecyclerView rvJcdz;
    @BindView(R.id.tvMoreJcdz)
    TextView tvMoreJcdz;
    @BindView(R.id.rvBxgx)
    RecyclerView rvBxgx;
    @BindView(R.id.rvXsp)
    RecyclerView rvXsp;
    @BindView(R.id.tvMoreJtcg)
    TextView tvMoreJtcg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvJtcg)
    RecyclerView rvJtcg;
    @BindView(R.id.rvShops)
    RecyclerView rvShops;
    @BindView(R.id.ivcover1)
    RoundedImageView ivcover1;
    @BindView(R.id.ivcover2)
    RoundedImageView ivcover2;
    @BindView(R.id.ivcover3)
    RoundedImageView ivcover3;
    @BindView(R.id.ivcover4)
    RoundedImageView ivcover4;

    @BindView(R.id.ivcover5)
    RoundedImageView ivcover5;
    @BindView(R.id.ivcover6)
    RoundedImageView ivcover6;
    @BindView(R.id.ivcover7)
    RoundedImageView ivcover7;
    @BindView(R.id.ivcover8)
    RoundedImageView ivcover8;
    @BindView(R.id.tvname1)
    TextView tvname1;
    @BindView(R.id.tvname2)
    TextView tvname2;
    @BindView(R.id.tvname3)
    TextView tvname3;
    @BindView(R.id.tvname4)
    TextView tvname4;

    @BindView(R.id.tvname5)
    TextView tvname5;
    @BindView(R.id.tvname6)
    TextView tvname6;
    @BindView(R.id.tvname7)
    TextView tvname7;
    @BindView(R.id.tvname8)
    TextView tvname8;

    @BindView(R.id.llGoods1)
    LinearLayout llGoods1;
    @BindView(R.id.llGoods2)
    LinearLayout llGoods2;
    @BindView(R.id.llGoods3)
    LinearLayout llGoods3;
    @BindView(R.id.llGoods4)
    LinearLayout llGoods4;

    @BindView(R.id.llGoods5)
    LinearLayout llGoods5;
    @BindView(R.id.llGoods6)
    LinearLayout llGoods6;
    @BindView(R.id.llGoods7)
    LinearLayout llGoods7;
    @BindView(R.id.llGoods8)
    LinearLayout llGoods8;
    @BindView(R.id.tvprice1)
    TextView tvprice1;
    @BindView(R.id.tvprice2)
    TextView tvprice2;
    @BindView(R.id.tvprice3)
    TextView tvprice3;
    @BindView(R.id.tvprice4)
    TextView tvprice4;

    @BindView(R.id.tvprice5)
    TextView tvprice5;
    @BindView(R.id.tvprice6)
    TextView tvprice6;
    @BindView(R.id.tvprice7)
    TextView tvprice7;
    @BindView(R.id.tvprice8)
    TextView tvprice8;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.rvXsqg)
    RecyclerView rvXsqg;
    @BindView(R.id.isNew)
    View isNew;
    @BindView(R.id.tvMoreXsqg)
    TextView tvMoreXsqg;
    @BindView(R.id.llXsqg)
    LinearLayout llXsqg;
    /**
     * Flash-sale countdown, set from the time field of the getHomeData response.
     */
    @BindView(R.id.timerView)
    RushBuyCountDownTimerView timerView;
    /**
     * Horizontal goods banner, filled by setBpBanner from the getGoodsPage result; the same result
     * also feeds viewPagerBkGoods.
     */
    @BindView(R.id.bannerBkGoods)
    Banner bannerBkGoods;
    @BindView(R.id.tvMoreBp)
    TextView tvMoreBp;
    /**
     * Pager of HomeBpFra pages, one per item of the getGoodsPage result, built in initBpViewPager.
     */
    @BindView(R.id.viewPagerBkGoods)
    ViewPager viewPagerBkGoods;
    @BindView(R.id.tvMoreXspjx)
    TextView tvMoreXspjx;


    /**
     * Pages for viewPagerBkGoods, cleared and rebuilt on each initBpViewPager call.
     */
    private ArrayList<Fragment> fragmentsBp = new ArrayList<>();
    /**
     * Backing data for the top banner, refilled in place from adList and handed to banner.setData.
     */
    List<DataListBean> bannerList = new ArrayList<>();

    /**
     * 种源资讯
     */
    ZyxxHomeAdapter zyxxAdapter;
    /**
     * Filled in place by getZiyuanPage; the row's click handler reads it at the tapped position to
     * get the detail id.
     */
    List<DataListBean> zyxxList;
    /**
     * 视频教学
     */
    VideoHomeAdapter videoAdapter;
    /**
     * Up to five videos from getVideoPage. When one is tapped, the whole list is wrapped and
     * passed to VideoPlayAct together with the tapped position.
     */
    List<DataListBean> videoList;
    /**
     * 集团采购
     */
    JtcgHomeAdapter jtcgAdapter;
    /**
     * Filled by jituancaiGouPage, which runs only on the initial load and not on pull-to-refresh.
     */
    List<DataListBean> jtcgList;

    /**
     * Pattern-update row. Its list bxgxList is refilled by getBanxingPage, and a tap opens
     * BanXingDetailFra with the item id.
     */
    BxgxHomeAdapter bxgxAdapter;
    List<DataListBean> bxgxList;

    /**
     * Items behind the eight fixed new-goods slots. It is not given to an adapter;
     * getZuixinGoodsPage replaces the reference with the response list, and onClick reads it to
     * map slot N to item N-1.
     */
    List<DataListBean> newGoodsList;

    /**
     * Customisation row, filled by getJuancaiIndexImg. Every item tap opens the same jcdzFra
     * screen without an id.
     */
    JcdzHomeAdapter jcdzAdapter;
    List<DataListBean> jcdzList;

    /**
     * Nearby-shop row, filled by getStoreByNear from the inherited lng and lat. A tap opens
     * ShopDetailAct through ActivitySwitcher.start rather than startFragment.
     */
    HomeShopAdapter shopAdapter;
    List<DataListBean> shopList;

    /**
     * Flash-sale row. Its list is refilled from goodsList1 of the getHomeData response.
     */
    XsqgHomeAdapter xsqgAdapter;
    List<DataListBean> xsqgList;

    /**
     * Entry grid. menuList is created empty in initView and nothing in this class adds to it; the
     * click handler branches on the position alone, 0 to 9.
     */
    HomeClassifyAdapter menuAdapter;
    List<DataListBean> menuList;

    /**
     * 轮播图
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        // Draws each banner item by casting the model back to DataListBean and loading its image
        // field into the item view, so every object given to banner.setData must be a
        // DataListBean.
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            PicassoUtil.setImag(getContext(), ((DataListBean) model).image, (ImageView) view);
        }
    };


    @Override
    protected int rootLayout() {
        return R.layout.fra_home;
    }


    /**
     * Wires every view and adapter, then starts the first load. It registers with EventBus first
     * so that ChangeCityEvent reaches onEvent; onDestroy undoes this. Each list is created before
     * its adapter and before any request is sent, since the success callbacks clear and refill
     * these lists.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Shows the inherited city value; onPick and onEvent later overwrite it.
        tvCity.setText(city);
        tvCity.setOnClickListener(this);
        llScan.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        tvMoreBxgx.setOnClickListener(this);
        tvMoreShop.setOnClickListener(this);
        ivNew.setOnClickListener(this);
        ivYhq.setOnClickListener(this);
        tvMoreZyxx.setOnClickListener(this);

        tvMoreJtcg.setOnClickListener(this);
        tvMoreXsqg.setOnClickListener(this);
        tvMoreXspjx.setOnClickListener(this);

        llGoods1.setOnClickListener(this);
        llGoods2.setOnClickListener(this);
        llGoods3.setOnClickListener(this);
        llGoods4.setOnClickListener(this);

        llGoods5.setOnClickListener(this);
        llGoods6.setOnClickListener(this);
        llGoods7.setOnClickListener(this);
        llGoods8.setOnClickListener(this);

        tvMoreBp.setOnClickListener(this);

        // Sizes the two large new-goods covers as squares. The width is half of the screen width
        // less 54 dp, minus a further 20 dp. For example, on a 1080 px screen where 54 dp and 20
        // dp convert to 162 and 60 px, (1080 - 162) / 2 - 60 = 399 px, and the height is the same.
        ViewGroup.LayoutParams layoutParams1 = ivcover1.getLayoutParams();
        layoutParams1.width = (ScreenUtil.getScreenWidth(getContext()) - AppUtil.dp2px(getContext(), 54)) / 2 - AppUtil.dp2px(getContext(), 20);
        layoutParams1.height = layoutParams1.width;
        ivcover1.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = ivcover2.getLayoutParams();
        layoutParams2.width = (ScreenUtil.getScreenWidth(getContext()) - AppUtil.dp2px(getContext(), 54)) / 2 - AppUtil.dp2px(getContext(), 20);
        layoutParams2.height = layoutParams2.width;
        ivcover2.setLayoutParams(layoutParams2);

        // Covers 3 to 8 are smaller squares: the same half width less 30 dp, halved again with
        // integer division. With 30 dp as 90 px on the screen above, (459 - 90) / 2 = 369 / 2 =
        // 184 px after truncation.
        ViewGroup.LayoutParams layoutParams3 = ivcover3.getLayoutParams();
        layoutParams3.width = ((ScreenUtil.getScreenWidth(getContext()) - AppUtil.dp2px(getContext(), 54)) / 2 - AppUtil.dp2px(getContext(), 30)) / 2;
        layoutParams3.height = layoutParams3.width;
        ivcover3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = ivcover4.getLayoutParams();
        layoutParams4.width = ((ScreenUtil.getScreenWidth(getContext()) - AppUtil.dp2px(getContext(), 54)) / 2 - AppUtil.dp2px(getContext(), 30)) / 2;
        layoutParams4.height = layoutParams4.width;
        ivcover4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = ivcover5.getLayoutParams();
        layoutParams5.width = ((ScreenUtil.getScreenWidth(getContext()) - AppUtil.dp2px(getContext(), 54)) / 2 - AppUtil.dp2px(getContext(), 30)) / 2;
        layoutParams5.height = layoutParams5.width;
        ivcover5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = ivcover6.getLayoutParams();
        layoutParams6.width = ((ScreenUtil.getScreenWidth(getContext()) - AppUtil.dp2px(getContext(), 54)) / 2 - AppUtil.dp2px(getContext(), 30)) / 2;
        layoutParams6.height = layoutParams6.width;
        ivcover6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = ivcover7.getLayoutParams();
        layoutParams7.width = ((ScreenUtil.getScreenWidth(getContext()) - AppUtil.dp2px(getContext(), 54)) / 2 - AppUtil.dp2px(getContext(), 30)) / 2;
        layoutParams7.height = layoutParams7.width;
        ivcover7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = ivcover8.getLayoutParams();
        layoutParams8.width = ((ScreenUtil.getScreenWidth(getContext()) - AppUtil.dp2px(getContext(), 54)) / 2 - AppUtil.dp2px(getContext(), 30)) / 2;
        layoutParams8.height = layoutParams8.width;
        ivcover8.setLayoutParams(layoutParams8);
        // Routes banner taps by the item's type. Type "1" opens goods detail and passes the item's
        // url field as the goods id. Type "2" opens that url in WebFra. Any other type does
        // nothing.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                DataListBean bean = (DataListBean) model;
                Bundle bundle = new Bundle();
                switch (bean.type) {
                    case "1":
                        //商品
                        bundle.putString("id", bean.url);
                        ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                        break;
                    case "2":
                        //跳转链接
                        bundle.putString("url", bean.url);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Starts empty so that onClick's size checks hold before getZuixinGoodsPage answers.
        newGoodsList = new ArrayList<>();
        //分类
        menuList = new ArrayList<>();
        menuAdapter = new HomeClassifyAdapter(getContext(), menuList);
        // Five columns, so with ten entries positions 0 to 4 fill the first row and 5 to 9 the
        // second.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new HomeClassifyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Actions are keyed by position, so reordering the grid's items means updating
                // these cases; positions past 9 are ignored.
                switch (position) {
                    case 0:
                        // Sets the global isClassify flag before switching MainActivity to tab 1.
                        // The cast requires this fragment to be hosted by MainActivity.
                        AppConsts.isClassify = true;
                        ((MainActivity) getActivity()).mTabHost.setCurrentTab(1);
                        break;
                    case 1:
                        //板型更新
                        ActivitySwitcher.startFragment(getActivity(), BxgxFra.class);
                        break;
                    case 2:
                        //菌种定制
                        ActivitySwitcher.startFragment(getActivity(), jcdzFra.class);
                        break;
                    case 3:
                        //vip专享
                        if (AppConsts.vip.equals("1")) {
                            getVIPTixing();
                        } else {
                            ActivitySwitcher.startFragment(getActivity(), VipClassifyFra.class);
                        }
                        break;
                    case 4:
                        //品类查寻
                        ActivitySwitcher.startFragment(getActivity(), SjchFra.class);
                        break;
                    case 5:
                        //新品首发
                        ActivitySwitcher.startFragment(getActivity(), NewGoodsFra.class);
                        break;
                    case 6:
                        //自助选种
                        if (AppUtils.isLogin(getContext())) {
                            ActivitySwitcher.start(getActivity(), UserZdAct.class);
                        }
                        break;
                    case 7:
                        //视频教学
                        ActivitySwitcher.startFragment(getActivity(), VideoJxFra.class);
                        break;
                    case 8:
                        //集团采购
                        ActivitySwitcher.startFragment(getActivity(), JtcgFra.class);
                        break;
                    case 9:
                        //种源资讯
                        ActivitySwitcher.startFragment(getActivity(), ZyxxFra.class);
                        break;
                }
            }
        });

        //限时抢购
        xsqgList = new ArrayList<>();
        xsqgAdapter = new XsqgHomeAdapter(getContext(), xsqgList);
        LinearLayoutManager layoutManagerXsqg = new LinearLayoutManager(getContext());
        layoutManagerXsqg.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvXsqg.setLayoutManager(layoutManagerXsqg);
        rvXsqg.setAdapter(xsqgAdapter);
        xsqgAdapter.setOnItemClickListener(new XsqgHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The id comes from xsqgList at the tapped position, which relies on the list
                // being the one the adapter shows.
                bundle.putString("id", xsqgList.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });

        //种源资讯
        zyxxList = new ArrayList<>();
        zyxxAdapter = new ZyxxHomeAdapter(getContext(), zyxxList);
        LinearLayoutManager layoutManagerZyxx = new LinearLayoutManager(getContext());
        layoutManagerZyxx.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvZyxx.setLayoutManager(layoutManagerZyxx);
        rvZyxx.setAdapter(zyxxAdapter);
        zyxxAdapter.setOnItemClickListener(new ZyxxHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The id goes under the key "ziyuanId", whereas the goods and pattern detail
                // screens here receive "id".
                bundle.putString("ziyuanId", zyxxList.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), ZyxxDetailFra.class, bundle);
            }
        });

        //定制
        jcdzList = new ArrayList<>();
        jcdzAdapter = new JcdzHomeAdapter(getContext(), jcdzList);
        jcdzAdapter.setOnItemClickListener(new JcdzHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Every item opens the same list screen; the tapped position is not used.
                ActivitySwitcher.startFragment(getActivity(), jcdzFra.class);
            }
        });
        LinearLayoutManager layoutManagerJzdz = new LinearLayoutManager(getContext());
        layoutManagerJzdz.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJcdz.setLayoutManager(layoutManagerJzdz);
        rvJcdz.setAdapter(jcdzAdapter);

        //板型更新
        bxgxList = new ArrayList<>();
        bxgxAdapter = new BxgxHomeAdapter(getContext(), bxgxList);
        bxgxAdapter.setOnItemClickListener(new BxgxHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bxgxList.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), BanXingDetailFra.class, bundle);

            }
        });
        LinearLayoutManager layoutManagerBxgx = new LinearLayoutManager(getContext());
        layoutManagerBxgx.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBxgx.setLayoutManager(layoutManagerBxgx);
        rvBxgx.setAdapter(bxgxAdapter);

        //视频教学
        videoList = new ArrayList<>();
        videoAdapter = new VideoHomeAdapter(getContext(), videoList);
        LinearLayoutManager layoutManagerVideo = new LinearLayoutManager(getContext());
        layoutManagerVideo.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvXsp.setLayoutManager(layoutManagerVideo);
        rvXsp.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new VideoHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                ResultBean resultBean = new ResultBean();
                // All loaded videos are passed, not only the tapped one, together with the tapped
                // position.
                resultBean.dataList = videoList;
                VideoPlayAct.start(getContext(), position, resultBean, 0);
            }
        });

        //集团采购
        jtcgList = new ArrayList<>();
        jtcgAdapter = new JtcgHomeAdapter(getContext(), jtcgList);
        LinearLayoutManager layoutManagerJtcg = new LinearLayoutManager(getContext());
        layoutManagerJtcg.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJtcg.setLayoutManager(layoutManagerJtcg);
        rvJtcg.setAdapter(jtcgAdapter);
        jtcgAdapter.setOnItemClickListener(new JtcgHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The id is passed under the key "jituancaigouId".
                bundle.putString("jituancaigouId", jtcgList.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), JtcgDetailFra.class, bundle);
            }
        });

        //店铺
        shopList = new ArrayList<>();
        shopAdapter = new HomeShopAdapter(getContext(), shopList);
        LinearLayoutManager layoutManagershop = new LinearLayoutManager(getContext());
        layoutManagershop.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShops.setLayoutManager(layoutManagershop);
        rvShops.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new HomeShopAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", shopList.get(position).id);
                // Started as an activity through ActivitySwitcher.start, unlike the other rows,
                // which use startFragment.
                ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
            }
        });

        // Pull-to-refresh repeats seven of the initial loads. Group purchase, categories, the
        // goods pager, customisation and the two promo images load only once, in initView. The
        // spinner is closed by finishRefresh in the success callbacks of getHomeData, getVideoPage
        // and getZiyuanPage.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAnnouncementList();//跑马灯及公告
                getHomeData();//3个栏目
                getVideoPage();//视频教学
                getZiyuanPage();//种植资源
                getBanxingPage();//板型更新
                getZuixinGoodsPage();//新品推荐
                getStoreByNear();//店铺
            }
        });

        // Thirteen independent requests. Their callbacks may finish in any order, and apart from
        // finishRefresh each touches only its own section.
        getAnnouncementList();//跑马灯及公告
        getHomeData();//3个栏目
        getVideoPage();//视频教学
        getZiyuanPage();//种植资源
        getBanxingPage();//板型更新
        jituancaiGouPage();//集团采购
        getZuixinGoodsPage();//新品推荐
        getStoreByNear();//店铺
        // Builds the category tabs and pager through setGoods once the categories arrive.
        getGoodsOneType();//分类
        getGoodsPage();//新品
        getJuancaiIndexImg();//菌菜定制
        getXinpinshoufaImg();
        getCouponImg();

    }

    /**
     * Builds the category tab strip. It creates one custom two-line title per entry of mDataList,
     * and tapping a title moves viewPager to that index. ViewPagerHelper keeps the strip and pager
     * in step when the pager is swiped.
     */
    private void initMagicIndicator(List<String> mDataList) {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count fixes the number of titles. It matches the pager's page count because
                // setGoods builds both from CHANNELS.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_indicator_custom_home, null);
                TextView tvTop = customLayout.findViewById(R.id.tvTop);
                TextView tvBottom = customLayout.findViewById(R.id.tvBottom);
                // Titles longer than four characters wrap after the fourth: a six-character title
                // shows four characters on tvTop and the last two on tvBottom. Titles of four or
                // fewer characters use tvTop only and hide tvBottom.
                if (mDataList.get(index).length() > 4) {
                    tvTop.setText(mDataList.get(index).substring(0, 4));
                    tvBottom.setText(mDataList.get(index).substring(4));
                    tvBottom.setVisibility(View.VISIBLE);
                } else {
                    tvTop.setText(mDataList.get(index));
                    tvBottom.setVisibility(View.GONE);
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab uses main_color on both lines, and onDeselected reverts
                        // to txt_lv3. Colours change only on select and deselect, not during swipe
                        // progress, since onLeave and onEnter are empty.
                        tvTop.setTextColor(getResources().getColor(R.color.main_color));
                        tvBottom.setTextColor(getResources().getColor(R.color.main_color));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTop.setTextColor(getResources().getColor(R.color.txt_lv3));
                        tvBottom.setTextColor(getResources().getColor(R.color.txt_lv3));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page with the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                commonPagerTitleView.setContentView(customLayout);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator bar is supplied, so the selected tab is shown only by its text
                // colour.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets pager scrolling and selection drive the strip.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * 公告
     */
    private void getAnnouncementList() {
        // Sent as a cmd name to the shared Url.service endpoint through post; most other loaders
        // use post_json with their own URL.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getAnnouncementList");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null list leaves the marquee as it was. Otherwise each entry becomes one line
                // of nickName + "购买了价值" + amount + "元的商品" (bought goods worth amount yuan); for
                // example, amount 30 gives "...购买了价值30元的商品".
                if (resultBean.dataList != null) {
                    List<String> message = new ArrayList<>();
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        message.add(resultBean.dataList.get(i).nickName + "购买了价值" + resultBean.dataList.get(i).amount + "元的商品");
                    }
                    marqueeView.startWithList(message);
                }
            }

            // Errors are ignored, so the marquee keeps its previous lines.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 首页3个栏目
     */
    private void getHomeData() {
        Map<String, Object> param = new HashMap<>();
        param.put("cmd", "getHomeData");
        mOkHttpHelper.post(getContext(), Url.service, param, new SpotsCallBack<HomeDataBean>(getContext()) {
            @Override
            public void onSuccess(Response response, HomeDataBean resultBean) {
                // Closes the refresh spinner as soon as this response arrives, even if other
                // refresh requests are still pending.
                refreshLayout.finishRefresh();
                // The banner data and adapter are replaced only when adList is present; a null
                // adList leaves the current slides.
                if (resultBean.adList != null) {
                    bannerList.clear();
                    bannerList.addAll(resultBean.adList);
                    banner.setData(bannerList, null);
                    banner.setAdapter(bannerAdapter);
                }

                // The time field is parsed as a long and converted by DateUtil into hours, minutes
                // and seconds for the countdown. A null result from getTime leaves the timer
                // untouched.
                DateUtil.Time mTime = DateUtil.getTime(Long.parseLong(resultBean.time));
                if (mTime != null) {
                    timerView.setTime(mTime.getHours(), mTime.getMinutes() , mTime.getSeconds());
                    // start runs after setTime, so the countdown begins from the server-provided
                    // value.
                    timerView.start();
                }

                //限时抢购类
                if (resultBean.goodsList1 != null) {
                    // A null goodsList1 keeps the flash-sale row as it was.
                    xsqgList.clear();
                    xsqgList.addAll(resultBean.goodsList1);
                    // Notifies after the in-place refill so that the row redraws with the new
                    // items.
                    xsqgAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * Loads the new-goods promo image into ivNew. getCouponImg calls the same endpoint, differing
     * only in sending id "2" and loading the result into ivYhq.
     */
    private void getXinpinshoufaImg() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", "1");
        mOkHttpHelper.post_json(getContext(), Url.getXinpinshoufaImg, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                PicassoUtil.setImag(getContext(), resultBean.img, ivNew);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * Same request as getXinpinshoufaImg with id "2"; the returned img is shown in the coupon
     * entry ivYhq.
     */
    private void getCouponImg() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", "2");
        mOkHttpHelper.post_json(getContext(), Url.getXinpinshoufaImg, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                PicassoUtil.setImag(getContext(), resultBean.img, ivYhq);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * Requests the first page of five videos. The list is cleared before the null check, so a
     * response without dataList empties the row rather than keeping old items.
     */
    private void getVideoPage() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", "1");
        param.put("pageSize", "5");
        mOkHttpHelper.post_json(getContext(), Url.getVideoPage, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                videoList.clear();
                if (resultBean.dataList != null) {
                    videoList.addAll(resultBean.dataList);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * Same pattern as getVideoPage with a page size of ten, and it also closes the refresh
     * spinner.
     */
    private void getZiyuanPage() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", "1");
        param.put("pageSize", "10");
        mOkHttpHelper.post_json(getContext(), Url.getZiyuanPage, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                zyxxList.clear();
                if (resultBean.dataList != null) {
                    zyxxList.addAll(resultBean.dataList);
                }
                zyxxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 板型更新
     */
    private void getBanxingPage() {
        // Sends the inherited userId as uid along with page 1 and size 5. bxgxList is cleared
        // before dataList is checked, so a null list empties the row.
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", "1");
        param.put("pageSize", "5");
        param.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getBanxingPage, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                bxgxList.clear();
                if (resultBean.dataList != null) {
                    bxgxList.addAll(resultBean.dataList);
                }
                bxgxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    /**
     * 集团采购
     */
    private void jituancaiGouPage() {
        // Same request shape as getBanxingPage. It is called only from initView, so
        // pull-to-refresh does not update this row.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "5");
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.jituancaiGouPage, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                jtcgList.clear();
                if (resultBean.dataList != null) {
                    jtcgList.addAll(resultBean.dataList);
                }
                jtcgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 新品上市
     */
    private void getZuixinGoodsPage() {
        // Only uid is sent, with no paging parameters; the slots below cap what is shown at eight.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getZuixinGoodsPage, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList keeps the previous slots and newGoodsList. Otherwise
                // newGoodsList becomes the response list itself.
                if (resultBean.dataList != null) {
                    newGoodsList = resultBean.dataList;
                    // Slot N is filled only if the list has at least N items. With three items,
                    // slots 1 to 3 become visible and get a cover, a name and "¥" + memberprice;
                    // slots 4 to 8 are not touched here, and items beyond the eighth are not
                    // shown.
                    if (resultBean.dataList.size() >= 1) {
                        llGoods1.setVisibility(View.VISIBLE);
                        PicassoUtil.setImag(getContext(), resultBean.dataList.get(0).cover, ivcover1);
                        tvname1.setText(resultBean.dataList.get(0).name);
                        tvprice1.setText("¥" + resultBean.dataList.get(0).memberprice);
                    }
                    if (resultBean.dataList.size() >= 2) {
                        llGoods2.setVisibility(View.VISIBLE);
                        PicassoUtil.setImag(getContext(), resultBean.dataList.get(1).cover, ivcover2);
                        tvname2.setText(resultBean.dataList.get(1).name);
                        tvprice2.setText("¥" + resultBean.dataList.get(1).memberprice);
                    }
                    if (resultBean.dataList.size() >= 3) {
                        llGoods3.setVisibility(View.VISIBLE);
                        PicassoUtil.setImag(getContext(), resultBean.dataList.get(2).cover, ivcover3);
                        tvname3.setText(resultBean.dataList.get(2).name);
                        tvprice3.setText("¥" + resultBean.dataList.get(2).memberprice);
                    }
                    if (resultBean.dataList.size() >= 4) {
                        llGoods4.setVisibility(View.VISIBLE);
                        PicassoUtil.setImag(getContext(), resultBean.dataList.get(3).cover, ivcover4);
                        tvname4.setText(resultBean.dataList.get(3).name);
                        tvprice4.setText("¥" + resultBean.dataList.get(3).memberprice);
                    }
                    if (resultBean.dataList.size() >= 5) {
                        llGoods5.setVisibility(View.VISIBLE);
                        PicassoUtil.setImag(getContext(), resultBean.dataList.get(4).cover, ivcover5);
                        tvname5.setText(resultBean.dataList.get(4).name);
                        tvprice5.setText("¥" + resultBean.dataList.get(4).memberprice);
                    }
                    if (resultBean.dataList.size() >= 6) {
                        llGoods6.setVisibility(View.VISIBLE);
                        PicassoUtil.setImag(getContext(), resultBean.dataList.get(5).cover, ivcover6);
                        tvname6.setText(resultBean.dataList.get(5).name);
                        tvprice6.setText("¥" + resultBean.dataList.get(5).memberprice);
                    }
                    if (resultBean.dataList.size() >= 7) {
                        llGoods7.setVisibility(View.VISIBLE);
                        PicassoUtil.setImag(getContext(), resultBean.dataList.get(6).cover, ivcover7);
                        tvname7.setText(resultBean.dataList.get(6).name);
                        tvprice7.setText("¥" + resultBean.dataList.get(6).memberprice);
                    }
                    if (resultBean.dataList.size() >= 8) {
                        llGoods8.setVisibility(View.VISIBLE);
                        PicassoUtil.setImag(getContext(), resultBean.dataList.get(7).cover, ivcover8);
                        tvname8.setText(resultBean.dataList.get(7).name);
                        tvprice8.setText("¥" + resultBean.dataList.get(7).memberprice);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 店铺
     */
    private void getStoreByNear() {
        // Fetches nearby shops from the inherited lng and lat, sent as lon and lat with type "4",
        // through the cmd endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getStoreByNear");
        params.put("lon", lng);
        params.put("lat", lat);
        params.put("type", "4");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Cleared before the null check, so a response without dataList empties the shop
                // row.
                shopList.clear();
                if (resultBean.dataList != null) {
                    shopList.addAll(resultBean.dataList);
                }
                shopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 新品
     */
    private void getGoodsPage() {
        // Requests goods with sort "1". One result list drives both the pager and the banner.
        Map<String, Object> params = new HashMap<>();
        params.put("sort", "1");
        mOkHttpHelper.post_json(getContext(), Url.getGoodsPage, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null list leaves both widgets as they were.
                if (resultBean.dataList != null) {
                    initBpViewPager(resultBean.dataList);
                    setBpBanner(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Fetches the VIP prompt text (content) with an empty parameter map and shows it in a
     * VipHintDialog; confirming opens ApplyVipFra. It is reached only from menu position 3 when
     * AppConsts.vip is "1".
     */
    private void getVIPTixing() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getVIPTixing, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                new VipHintDialog(getContext(), 0, resultBean.content, new VipHintDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivitySwitcher.startFragment(getActivity(), ApplyVipFra.class);
                    }
                }).show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 菌菜定制
     */
    private void getJuancaiIndexImg() {
        // Loads the customisation items with no parameters. It is called only from initView.
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getJuancaiIndexImg, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Cleared before the null check, so a missing list empties the row.
                jcdzList.clear();
                if (resultBean.dataList != null) {
                    jcdzList.addAll(resultBean.dataList);
                }
                jcdzAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Creates one HomeBpFra per item, each given its DataListBean as the serializable "bean"
     * argument. fragmentsBp is cleared first so that a second call does not keep old pages, and a
     * new MyPagerAdapter replaces the old one.
     */
    private void initBpViewPager(List<DataListBean> dataListBeans) {
        fragmentsBp.clear();
        for (int i = 0; i < dataListBeans.size(); i++) {
            HomeBpFra bpFra = new HomeBpFra();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", dataListBeans.get(i));
            bpFra.setArguments(bundle);
            fragmentsBp.add(bpFra);
        }
        // Uses the child fragment manager because these pages live inside this fragment's view.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragmentsBp);
        viewPagerBkGoods.setAdapter(pagerAdapter);
    }

    /**
     * Builds the goods banner from three callbacks: createView inflates item_goods_bp_home for
     * each item view, bindView fills the cover, "销量：" + sales (sales count), the name and "¥" +
     * memberprice, and the click listener opens goods detail. execute then supplies the list.
     */
    private void setBpBanner(List<DataListBean> dataListBeans) {
        final Banner buildBanner = bannerBkGoods.createView(new CreateViewCallBack() {
            @Override
            public View createView(Context context, ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.item_goods_bp_home, null);
                return view;
            }
        }).bindView(new BindViewCallBack<View, DataListBean>() {
            @Override
            public void bindView(View view, DataListBean item, int reallyPosition) {
                ImageView ivCover = (ImageView) view.findViewById(R.id.ivCover);
                TextView tvSales = (TextView) view.findViewById(R.id.tvSales);
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
                PicassoUtil.setImag(getContext(), item.cover, ivCover);
                tvSales.setText("销量：" + item.sales);
                tvName.setText(item.name);
                tvPrice.setText("¥" + item.memberprice);

            }
        }).setOnClickBannerListener(new OnClickBannerListener<View, DataListBean>() {
            @Override
            public void onClickBanner(View view, DataListBean data, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the captured dataListBeans at the reported position; the
                // data argument is not used.
                bundle.putString("id", dataListBeans.get(position).id);
                ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
            }
        });
        buildBanner.execute(dataListBeans);
    }

    /**
     * Loads the top-level goods categories and hands a non-null list to setGoods, which builds the
     * tab strip and pages.
     */
    private void getGoodsOneType() {
        Map<String, Object> param = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.getGoodsOneType, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    setGoods(resultBean.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * Builds the tab titles and pages together so that they stay index-aligned. Index 0 is the
     * "全部" (all) tab with an empty id, and category i goes to index i + 1. With two categories A
     * and B, the titles are ["全部", "A", "B"] and the pages carry ids "", A's id and B's id.
     */
    private void setGoods(List<DataListBean> listBeans) {
        String[] CHANNELS = new String[listBeans.size() + 1];
        CHANNELS[0] = "全部";
        HomeClassifyGoodsFra goodsFraAll = new HomeClassifyGoodsFra();
        Bundle bundleAll = new Bundle();
        bundleAll.putString("id", "");
        goodsFraAll.setArguments(bundleAll);
        // fragments is appended to without being cleared. It starts empty here because setGoods is
        // called only from getGoodsOneType, which runs only from initView.
        fragments.add(goodsFraAll);
        for (int i = 0; i < listBeans.size(); i++) {
            CHANNELS[i + 1] = listBeans.get(i).name;
            HomeClassifyGoodsFra goodsFra = new HomeClassifyGoodsFra();
            Bundle bundle = new Bundle();
            bundle.putString("id", listBeans.get(i).id);
            goodsFra.setArguments(bundle);
            fragments.add(goodsFra);
        }
        // The adapter receives the same fragments and titles; initMagicIndicator then builds the
        // strip from those titles.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, CHANNELS));
        initMagicIndicator(Arrays.asList(CHANNELS));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * One handler serves every view registered in initView, dispatched by view id. The bundle is
     * created once up front and is filled only by the cases that pass arguments.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.tvCity://城市选择
                // Fixed hot-city shortcuts shown in the picker.
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));
                // The located city comes from the saved "loccity" and "locprovince" preferences,
                // falling back to the defaults given here when none is saved.
                CityPicker.from(getActivity())
                        .enableAnimation(true)
                        .setLocatedCity(new LocatedCity(SharePrefUtil.getString(getContext(), "loccity", "郑州"), SharePrefUtil.getString(getContext(), "locprovince", "河南"), "101210101"))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // Normalises the names to end with a suffix. A province gets "省"
                                // unless it already ends in "省" or "市", and a city gets "市" unless
                                // it already ends in "市". For example, "浙江" and "杭州" become "浙江省"
                                // and "杭州市", while a province of "上海市" is kept as is.
                                if (data.getProvince().endsWith("省") || data.getProvince().endsWith("市")) {
                                    province = data.getProvince();
                                } else {
                                    province = data.getProvince() + "省";
                                }
                                if (data.getName().endsWith("市")) {
                                    city = data.getName();
                                } else {
                                    city = data.getName() + "市";
                                }

                                tvCity.setText(city);
                                // Saved under "province" and "city", which are different keys from
                                // the "loccity" and "locprovince" read above.
                                SharePrefUtil.saveString(getContext(), "province", province);
                                SharePrefUtil.saveString(getContext(), "city", city);
                                // autoRefresh fires the OnRefreshListener and reloads the seven
                                // refreshable sections. The event then goes to other subscribers.
                                // Because this fragment is registered too, its own onEvent also
                                // receives it and repeats the label update and autoRefresh.
                                refreshLayout.autoRefresh();
                                EventBus.getDefault().post(new ChangeCityEvent(province, city));
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onLocate() {
                            }
                        })
                        .show();
                break;
            case R.id.tvSearch:
                //搜索
                ActivitySwitcher.startFragment(getActivity(), HomeSearchFra.class);
                break;
            case R.id.llMessage:
                //消息
                if (AppUtils.isLogin(getContext())) {
                    ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                }
                break;
            case R.id.llScan:
                //扫一扫
                ActivitySwitcher.startFragment(getActivity(), ScanFra.class);
                break;
            case R.id.tvMoreBxgx:
                //板型更新
                ActivitySwitcher.startFragment(getActivity(), BxgxFra.class);
                break;
            case R.id.tvMoreShop:
                //附近的店铺
                ActivitySwitcher.startFragment(getActivity(), NearShopFra.class);
                break;
            case R.id.ivNew:
                //新品首发
                ActivitySwitcher.startFragment(getActivity(), NewGoodsFra.class);
                break;
            case R.id.tvMoreZyxx:  //种源资讯
                ActivitySwitcher.startFragment(getActivity(), ZyxxFra.class);
                break;
            case R.id.tvMoreJtcg: //集团采购
                ActivitySwitcher.startFragment(getActivity(), JtcgFra.class);
                break;
            case R.id.tvMoreXsqg:  //限时抢购
                ActivitySwitcher.startFragment(getActivity(), XsqgFra.class);
                break;
            case R.id.tvMoreXspjx:  //视频教学
                ActivitySwitcher.startFragment(getActivity(), VideoJxFra.class);
                break;
            case R.id.ivYhq://领取优惠券
                // CouponFra is opened with type 0 here, whereas tvMoreBp passes type 1 to
                // NewGoodsFra.
                bundle.putInt("type",0);
                ActivitySwitcher.startFragment(getActivity(), CouponFra.class,bundle);
                break;
            case R.id.llGoods1://新品上市

                // Each slot tap checks the list size first, so a slot tapped before its item has
                // loaded, or when too few items arrived, does nothing. Slot N opens the goods
                // detail of item N-1.
                if (newGoodsList.size() >= 1) {
                    bundle.putString("id", newGoodsList.get(0).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
                break;
            case R.id.llGoods2:
                if (newGoodsList.size() >= 2) {
                    bundle.putString("id", newGoodsList.get(1).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
                break;
            case R.id.llGoods3:
                if (newGoodsList.size() >= 3) {
                    bundle.putString("id", newGoodsList.get(2).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
                break;
            case R.id.llGoods4:
                if (newGoodsList.size() >= 4) {
                    bundle.putString("id", newGoodsList.get(3).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
                break;
            case R.id.llGoods5:
                if (newGoodsList.size() >= 5) {
                    bundle.putString("id", newGoodsList.get(4).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
                break;
            case R.id.llGoods6:
                if (newGoodsList.size() >= 6) {
                    bundle.putString("id", newGoodsList.get(5).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
                break;
            case R.id.llGoods7:
                if (newGoodsList.size() >= 7) {
                    bundle.putString("id", newGoodsList.get(6).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
                break;
            case R.id.llGoods8:
                if (newGoodsList.size() >= 8) {
                    bundle.putString("id", newGoodsList.get(7).id);
                    ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                }
                break;
            // Opens NewGoodsFra with type 1; the ivNew tap and menu position 5 open it without
            // arguments.
            case R.id.tvMoreBp:
                bundle.putInt("type", 1);
                ActivitySwitcher.startFragment(getActivity(), NewGoodsFra.class, bundle);
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView. Without it, EventBus would keep delivering to,
        // and holding, this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so views can be updated directly. It handles city changes
     * posted by this fragment's picker or elsewhere: it copies province and city, updates the
     * label and triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCityEvent event) {
        province = event.getProvince();
        city = event.getCity();
        tvCity.setText(city);
        refreshLayout.autoRefresh();
    }


}
