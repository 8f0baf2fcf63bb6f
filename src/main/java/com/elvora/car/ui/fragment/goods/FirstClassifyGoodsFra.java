/*
 * Shows the goods screen for one top-level category, named by the "parentId" argument: a banner
 * carousel, a horizontal row of sub-categories, the user's default car, and a two-column paged
 * list of recommended goods. When the view is created it binds the views and wires the click,
 * refresh and load-more handlers. It then sends separate requests for the carousel, the
 * sub-categories, the default car (only when a "uid" is stored) and the first page of goods. The
 * goods list shares page and totalPage with the refresh listener, and each response either
 * replaces or extends listBeans. A ChangeCarEvent reloads both the list and the car panel, and the
 * EventBus registration made at setup is undone in onDestroyView.
 */
package com.elvora.car.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elvora.car.R;
import com.elvora.car.adapter.HomeClassifyAdapter;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.DataObjectBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.ChangeCarEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.goods.adapter.HomeGoodsAdapter;
import com.elvora.car.ui.fragment.search.HomeSearchFra;
import com.elvora.car.ui.fragment.system.ChoosePinPaiFra;
import com.elvora.car.ui.fragment.user.UserCarFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.ListUtil;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, so onClick tells the search, back and car buttons apart by view
 * id.
 */
public class FirstClassifyGoodsFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.ivAddCar)
    ImageView ivAddCar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivBrandLogo)
    ImageView ivBrandLogo;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llCar)
    LinearLayout llCar;
    @BindView(R.id.llNoCar)
    LinearLayout llNoCar;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    @BindView(R.id.tvSearch)
    TextView search;
    @BindView(R.id.tvBrandName)
    TextView tvBrandName;
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;
    @BindView(R.id.tvChangeCar)
    TextView tvChangeCar;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    Unbinder unbinder;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    /**
     * The category id taken from the arguments; requests send it as oneOperationTypeId, typeId or
     * parentId.
     */
    private String parentId;
    List<DataListBean> classifys;
    HomeClassifyAdapter classifyAdapter;
    /**
     * Items from the carousel response are appended here and the list is handed to the banner,
     * which reads each entry through bannerAdapter.
     */
    List<DataListBean> bannerList = new ArrayList<>();
    /**
     * Backs goodsAdapter; item clicks index straight into this list, so it must stay in step with
     * what the adapter shows.
     */
    private List<DataListBean> listBeans;
    HomeGoodsAdapter goodsAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based number of the last goods page requested; load-more raises it before a request and
     * the failure callbacks lower it again.
     */
    private int page = 1;
    /**
     * Page count from the server's total; it stays 1 until the first successful response arrives.
     */
    private int totalPage = 1;


    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_first_classify_goods, container, false);
        // Views must be bound before initView runs, because initView uses them at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registration here is undone in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        // The arguments bundle must be present; a missing "parentId" leaves it null, and that null
        // goes into every request.
        parentId = getArguments().getString("parentId");
        classifys = new ArrayList<>();
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this::onClick);
        search.setOnClickListener(this::onClick);
        ivAddCar.setOnClickListener(this::onClick);
        tvChangeCar.setOnClickListener(this::onClick);

        act.hindNaviBar();
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // jumpType is compared as a string; "1" and any unlisted value do nothing.
                DataListBean bean = (DataListBean) model;
                Bundle bundle = new Bundle();
                // jumpType: 2 web page, 3 shop, 4 goods detail
                switch (bean.jumpType) {
                    case "1":
                        break;
                    case "2":
                        // The web page address is the base URL plus "4/" and the banner's own id,
                        // not its dataId.
                        bundle.putString("url", Url.WebUrlStart + "4/" + bean.id);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "3":
                        bundle.putString("storeId", bean.dataId);
                        ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
                        break;
                    case "4":
                        bundle.putString("id", bean.dataId);
                        // The detail screen gets the banner's productId as its "type".
                        bundle.putString("type", bean.productId);
                        ActivitySwitcher.startFragment(getActivity(), GoodDetailFra.class, bundle);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvClassify.setLayoutManager(layoutManager);
        classifys = new ArrayList<>();
        classifyAdapter = new HomeClassifyAdapter(getContext(), classifys);
        rvClassify.setAdapter(classifyAdapter);
        // Opens the sub-category screen with the clicked item's id and name and a fixed type of
        // "1".
        classifyAdapter.setOnItemClickListener(new HomeClassifyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("parentId", classifys.get(position).id);
                bundle.putString("name", classifys.get(position).operatingName);
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(act, ClassifyGoodsFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page no request is sent and the footer is marked as having no more
                // data; otherwise the next page is fetched.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success handler replace the list. The
                // no-more-data flag is reset so load-more works again after an earlier end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        listBeans = new ArrayList<>();
        goodsAdapter = new HomeGoodsAdapter(mContext, listBeans);
        // Goods are shown two per row.
        xRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        xRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new HomeGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBeans.get(position).id);
                bundle.putString("type", listBeans.get(position).type);
                ActivitySwitcher.startFragment(act, GoodDetailFra.class, bundle);
            }
        });
        // The four requests run at the same time and may finish in any order; each one touches
        // only its own part of the screen.
        selectCarousel();
        // The default car is only asked for when a non-empty uid is stored, so logged-out users
        // keep the layout's initial car panels.
        if (!StringUtil.isEmpty(SharePrefUtil.getString(mContext, "uid", ""))) {
            selectDefaultCar();
        }
        twoClassifyList(parentId);
        getList();
    }

    /**
     * Holds the latest default-car result; only selectDefaultCar assigns it.
     */
    DataObjectBean userCarBean;

    private void selectDefaultCar() {
        Map<String, String> param = new HashMap<>();
        OkHttpHelper.getInstance().get(getContext(), Url.selectDefaultCar, param,
                new SpotsCallBack<ResultBean>(getContext()) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // Three cases: no data shows the no-car panel, data without an id also
                        // shows it, and data with an id fills the car panel.
                        if (resultBean.data != null) {
                            userCarBean = resultBean.data;
                            if (userCarBean.id != null) {
                                llCar.setVisibility(View.VISIBLE);
                                llNoCar.setVisibility(View.GONE);
                                PicassoUtil.setImag(getContext(), userCarBean.brandLogo, ivBrandLogo);
                                // Builds the brand line as "brandTypeName - modelName"; the second
                                // line joins year, displacement and model type with spaces.
                                tvBrandName.setText(userCarBean.brandTypeName + " - " + userCarBean.modelName);
                                tvCarInfo.setText(userCarBean.yearsName + " " + userCarBean.displacementName + " " + userCarBean.cardModelTypeName);
                            } else {
                                llCar.setVisibility(View.GONE);
                                llNoCar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llNoCar.setVisibility(View.VISIBLE);
                            llCar.setVisibility(View.GONE);
                        }
                    }

                    // Errors leave both car panels as they were.
                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("oneOperationTypeId", parentId);
        // The page number and the size of 10 must match the page-count rule in onSuccess.
        params.put("page", "" + page);
        // city is a field of the parent class; string concatenation turns it into a string.
        params.put("city", "" + city);
        params.put("size", "10");
        mOkHttpHelper.get(getContext(), Url.selectRecommend, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the page increment from load-more so the next attempt asks for the same
                // page; page 1 is never lowered. Both indicators are stopped because either a
                // refresh or a load-more may be running.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // page count, rounded up, at 10 items per page
                if (Integer.parseInt(resultBean.data.selectedRecommendationResponsePageEntity.total) % 10 == 0) {
                    totalPage = Integer.parseInt(resultBean.data.selectedRecommendationResponsePageEntity.total) / 10;
                } else {
                    totalPage = Integer.parseInt(resultBean.data.selectedRecommendationResponsePageEntity.total) / 10 + 1;
                }
                // A first-page response replaces the old items instead of adding to them.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                // A null page of data adds nothing, but the page count and empty state are still
                // updated.
                if (resultBean.data.selectedRecommendationResponsePageEntity.data != null) {
                    listBeans.addAll(resultBean.data.selectedRecommendationResponsePageEntity.data);
                }
                // The empty-state layout is shown only when the whole list, counted over all
                // loaded pages, has no items.
                if (listBeans.size() == 0) {
                    xRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);

                }
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Server errors roll back the page in the same way as transport failures.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }


        });
    }


    /**
     * Loads each banner item's "images" URL into the ImageView that the banner supplies for that
     * position.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            PicassoUtil.setImag(getContext(), ((DataListBean) model).images, ((ImageView) view));
        }
    };

    private void selectCarousel() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "type_carouse");
        params.put("typeId", parentId);
        mOkHttpHelper.get(getContext(), Url.selectCarousel, params, new SpotsCallBack<ResultDataListBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                // An empty or null result hides the banner altogether; otherwise the items are
                // appended, given to the banner without captions, and drawn by bannerAdapter.
                if (!ListUtil.isEmpty(resultBean.data)) {
                    banner.setVisibility(View.VISIBLE);
                    bannerList.addAll(resultBean.data);
                    banner.setData(bannerList, null);
                    banner.setAdapter(bannerAdapter);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    /**
     * Appends the sub-categories of the given parent to classifys and refreshes the horizontal
     * row; a null result changes nothing.
     */
    private void twoClassifyList(String parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        mOkHttpHelper.get(getContext(), Url.selectClassification, params, new SpotsCallBack<ResultDataListBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    classifys.addAll(resultBean.data);
                    classifyAdapter.notifyDataSetChanged();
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
            case R.id.ivAddCar:
                // Adding a car opens brand selection only when AppUtils.isLogin returns true.
                if (AppUtils.isLogin(getContext())) {
                    ActivitySwitcher.startFragment(getActivity(), ChoosePinPaiFra.class);
                }
                break;
            case R.id.iv_back:
                // Back closes the hosting activity through act.
                act.finishSelf();
                break;
            case R.id.tvChangeCar:
                if (AppUtils.isLogin(getContext())) {
                    ActivitySwitcher.startFragment(getActivity(), UserCarFra.class);
                }
                break;
            case R.id.tvSearch:
            // Both search views open the same search screen.
            case R.id.tv_search:
                ActivitySwitcher.startFragment(act, HomeSearchFra.class);
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCarEvent event) {
        // autoRefresh runs onRefresh, which reloads goods from page 1, and the car panel is then
        // requested again.
        refreshLayout.autoRefresh();
        selectDefaultCar();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding stops events from reaching views that are already
        // unbound.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

}
