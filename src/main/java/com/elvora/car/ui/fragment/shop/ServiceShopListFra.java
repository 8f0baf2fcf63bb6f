/*
 * Shows a second-level category screen: a horizontal strip of sub-categories loaded for the
 * incoming parentId, and below it a paged list of service shops filtered by parentId, sort order,
 * city, district and coordinates. Each filter change (sub-category tap, area confirm, sort choice,
 * car change event) updates its state field and calls autoRefresh, whose onRefresh handler resets
 * page to 1 and runs getList. Load-more raises page until it reaches totalPage, which is derived
 * from the server's total. When a stored uid is present, the user's default car is shown in a
 * header panel and reloaded on each ChangeCarEvent.
 */
package com.elvora.car.ui.fragment.shop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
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
import com.elvora.car.popup.AreaPopup;
import com.elvora.car.popup.ShopPxPopup;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.search.HomeSearchFra;
import com.elvora.car.ui.fragment.shop.adapter.ServiceShopAdapter;
import com.elvora.car.ui.fragment.shop.adapter.ShopGoodsClassifyAdapter;
import com.elvora.car.ui.fragment.system.ChoosePinPaiFra;
import com.elvora.car.ui.fragment.user.UserCarFra;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.SharePrefUtil;
import com.elvora.car.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.annotations.Nullable;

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
 * Description: 二级分类
 */

public class ServiceShopListFra extends TitleFragment implements View.OnClickListener {


    Unbinder unbinder;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivBrandLogo)
    ImageView ivBrandLogo;
    @BindView(R.id.tvBrandName)
    TextView tvBrandName;
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;
    @BindView(R.id.tvChangeCar)
    TextView tvChangeCar;
    @BindView(R.id.llCar)
    LinearLayout llCar;
    @BindView(R.id.llNoCar)
    LinearLayout llNoCar;
    @BindView(R.id.ivAddCar)
    ImageView ivAddCar;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvPx)
    TextView tvPx;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Both popups are built on the first tap of their trigger and reused for later taps.
     */
    AreaPopup areaPopup;
    ShopPxPopup pxPopup;
    /**
     * The same list instance is handed to classifyAdapter, so adding to it and calling
     * notifyDataSetChanged refreshes the strip.
     */
    List<DataListBean> classifys=new ArrayList<>();
    ShopGoodsClassifyAdapter classifyAdapter;
    ServiceShopAdapter shopAdapter;
    /**
     * Backs shopAdapter by reference; a page 1 response clears it and later pages append to it.
     */
    List<DataListBean> listBeans;
    /**
     * Starts as the parentId argument and is replaced by the id of a tapped sub-category; every
     * list request sends its current value.
     */
    private String parentId;
    /**
     * Sort code sent to the server; while null, the key is left out of the request entirely.
     */
    private String orderBy;
    /**
     * page is the last requested page, starting at 1; totalPage is recomputed from each successful
     * response.
     */
    private int page = 1;
    private int totalPage = 1;
    DataObjectBean userCarBean;


    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shop_list_service, container, false);
        // Views must be bound before initView runs, because initView sets listeners and adapters
        // on them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Paired with the unregister in onDestroyView, so onEvent can only fire while the bound
        // views exist.
        EventBus.getDefault().register(this);
        // Requires arguments carrying a parentId entry; the value feeds both the sub-category
        // request and the first list request.
        parentId=getArguments().getString("parentId");
        // Sub-categories are requested with the initial parentId, before any tap can change it.
        selectClassification();
        act.hindNaviBar();
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvPx.setOnClickListener(this);
        ivAddCar.setOnClickListener(this);
        tvChangeCar.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClassify.setLayoutManager(layoutManager);
        classifyAdapter = new ShopGoodsClassifyAdapter(getContext(), classifys);
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new ShopGoodsClassifyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // A tap only changes the shop list filter; the strip keeps the sub-categories
                // loaded for the initial parentId.
                parentId=classifys.get(position).id;
                refreshLayout.autoRefresh();
            }
        });
        listBeans=new ArrayList<>();
        shopAdapter=new ServiceShopAdapter(getContext(),listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more on page 3 stops the footer instead of
                // requesting page 4.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the old list, and clearing the no-more-data
                // flag lets load-more work again after an earlier end of list.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        shopAdapter.setOnItemClickListener(new ServiceShopAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The shop detail screen is opened by store id, not by the list row's own id.
                bundle.putString("storeId",listBeans.get(position).storeId);
                ActivitySwitcher.start(getActivity(), ShopDetailAct.class,bundle);
            }
        });
        recyclerView.setAdapter(shopAdapter);

        // Fires onRefresh, which issues the first list request for page 1.
        refreshLayout.autoRefresh();

        // The default car header is only requested when a uid is stored.
        if(!StringUtil.isEmpty(SharePrefUtil.getString(mContext,"uid",""))){
            selectDefaultCar();
        }
    }

    private void selectClassification() {
        Map<String, String> param = new HashMap<>();
        param.put("parentId", parentId);
        mOkHttpHelper.get(mContext, Url.selectClassification, param, new SpotsCallBack<ResultDataListBean>(getContext()) {
           @Override
           public void onSuccess(Response response, ResultDataListBean resultBean) {
               // A null data payload leaves the strip empty, but the adapter is still notified.
               if (resultBean.data!=null){
                   classifys.addAll(resultBean.data);
               }
               classifyAdapter.notifyDataSetChanged();
           }

           @Override
           public void onError(Response response, int code, Exception e) {
           }
       });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId",parentId);
        // Omitting orderBy rather than sending null is how the recommended order is requested.
        if (orderBy!=null) {
            params.put("orderBy", orderBy);
        }
        params.put("city", city);
        params.put("area", district);
        params.put("longitude",lng);
        params.put("latitude",lat);
        // page is sent as a string while size is sent as the number 10, which must match the page
        // size used to compute totalPage below.
        params.put("page", page + "");
        params.put("size",10);

        mOkHttpHelper.post_json(getContext(), Url.selectServeProductForSecond, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }
            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the increment made by onLoadMore so the same page is requested again next
                // time; a failed page 1 leaves page at 1.
                if (page>1){
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Ceiling division by the page size: total 25 gives 25 / 10 + 1 = 3 pages, total
                // 30 gives exactly 3, and total 0 gives 0, so load-more from page 1 then reports
                // no more data.
                if (Integer.parseInt(resultBean.data.total)%10==0){
                    totalPage = Integer.parseInt(resultBean.data.total)/10;
                }else{
                    totalPage = Integer.parseInt(resultBean.data.total)/10+1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On the first page the old results are dropped before appending, so a refresh
                // replaces the list instead of extending it.
                if (page ==1){
                    listBeans.clear();
                    shopAdapter.notifyDataSetChanged();
                }
                if (resultBean.data.data!=null){
                    listBeans.addAll(resultBean.data.data);
                }
                // The empty-state panel replaces the list only when no rows have been loaded at
                // all, not when a later page comes back empty.
                if (listBeans.size()==0){
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                shopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, so load-more retries the page that failed.
                if (page>1){
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            @Override
            public void onResponse(Response response) {
            }
        });
    }


    private void selectDefaultCar() {
        Map<String, String> param = new HashMap<>();
        OkHttpHelper.getInstance().get(getContext(), Url.selectDefaultCar, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A missing payload and a payload without an id both fall back to the add-car
                // panel.
                if (resultBean.data!=null){
                    userCarBean = resultBean.data;
                    if(userCarBean.id!=null) {
                        llCar.setVisibility(View.VISIBLE);
                        llNoCar.setVisibility(View.GONE);
                        PicassoUtil.setImag(getContext(),userCarBean.brandLogo,ivBrandLogo);
                        // Brand line reads like "brand - model"; the second line joins year,
                        // displacement and model type with spaces.
                        tvBrandName.setText(userCarBean.brandTypeName+" - "+userCarBean.modelName);
                        tvCarInfo.setText(userCarBean.yearsName+" "+userCarBean.displacementName+" "+userCarBean.cardModelTypeName);
                    }else{
                        llCar.setVisibility(View.GONE);
                        llNoCar.setVisibility(View.VISIBLE);
                    }
                }else{
                    llNoCar.setVisibility(View.VISIBLE);
                    llCar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The four sort cases at the end are reached through the listener handed to ShopPxPopup
        // rather than through listeners set in initView.
        switch (view.getId()){
            case R.id.ivBack://返回
                act.finishSelf();
                break;
            case R.id.tvSearch://搜索
                ActivitySwitcher.startFragment(act, HomeSearchFra.class);
                break;
            case R.id.tvChangeCar://切换车辆
                // Both car actions are ignored unless AppUtils.isLogin passes.
                if (AppUtils.isLogin(getContext())){
                    ActivitySwitcher.startFragment(getActivity(), UserCarFra.class);
                }
                break;
            case R.id.ivAddCar://添加车辆
                if (AppUtils.isLogin(getContext())){
                    ActivitySwitcher.startFragment(getActivity(), ChoosePinPaiFra.class);
                }
                break;
            case R.id.tvArea://地区
                if (areaPopup == null) {
                    // The popup is given the city value current at its first creation; later opens
                    // reuse that same instance.
                    areaPopup = new AreaPopup(act, city, new AreaPopup.OnConfrimListener() {
                        @Override
                        public void OnConfirmClickListener(String citys, String area) {
                            // Stores the chosen city and district so the following refresh sends
                            // them as filters, then labels the trigger with the district.
                            city = citys;
                            district = area;
                            refreshLayout.autoRefresh();
                            tvArea.setText(district);
                        }
                    });
                }
                PopupWindowCompat.showAsDropDown(areaPopup, tvArea, 0, 0, Gravity.START);
                break;
            case R.id.tvPx://排序
                if (pxPopup == null) {
                    // Passing this::onClick routes taps on the popup's options back into this
                    // switch with their own view ids.
                    pxPopup = new ShopPxPopup(mContext, this::onClick, act);
                }
                PopupWindowCompat.showAsDropDown(pxPopup, tvPx, 0, 0, Gravity.START);
                break;
            // Each sort case sets orderBy, closes the sort popup, shows the chosen label on tvPx
            // and reloads from page 1; tvJl sends "1", tvHp "2", tvXl "3", and tvTj clears the
            // code.
            case R.id.tvTj://推荐
                orderBy=null;
                pxPopup.dismiss();
                tvPx.setText("推荐排序");
                refreshLayout.autoRefresh();
                break;
            case R.id.tvJl://距离
                orderBy="1";
                pxPopup.dismiss();
                tvPx.setText("距离最近");
                refreshLayout.autoRefresh();
                break;
            case R.id.tvXl://销量
                orderBy="3";
                pxPopup.dismiss();
                tvPx.setText("销量最高");
                refreshLayout.autoRefresh();
                break;
            case R.id.tvHp://好评
                orderBy="2";
                pxPopup.dismiss();
                tvPx.setText("好评优先");
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler touches views and starts a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCarEvent event) {
        // A car change reloads both the shop list and the default car header.
        refreshLayout.autoRefresh();
        selectDefaultCar();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
