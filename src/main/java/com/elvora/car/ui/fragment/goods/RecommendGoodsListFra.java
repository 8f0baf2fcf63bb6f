/*
 * Shows a paged list of recommended goods for the current city and, for a user with a stored uid,
 * a header with their default car. onCreateView binds the widgets and then calls initView, which
 * wires the refresh layout: each refresh resets page to 1 and each load-more increments it, and
 * both then call getList. getList fetches one page and adds it to listBeans, the list the adapter
 * also reads. page and totalPage are shared between the refresh listener and the request
 * callbacks, which roll page back on failure and recompute totalPage on success. A ChangeCarEvent
 * reloads both the list and the car header on the main thread.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.DataObjectBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.ChangeCarEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.goods.adapter.RecommendGoodsAdapter;
import com.elvora.car.ui.fragment.user.UserCarFra;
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
 * Handles its own clicks, but only tvChangeCar is given this listener, so onClick checks that one
 * id.
 */
public class RecommendGoodsListFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivAddCar)
    ImageView ivAddCar;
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
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvBrandName)
    TextView tvBrandName;
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;
    @BindView(R.id.tvChangeCar)
    TextView tvChangeCar;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Holds the binding made in onCreateView; the fields marked with BindView are only set after
     * that call.
     */
    Unbinder unbinder;

    RecommendGoodsAdapter adapter;
    /**
     * Passed to the adapter by reference, so getList changes it in place and then notifies the
     * adapter rather than assigning a new list.
     */
    List<DataListBean> listBeans;
    /**
     * Set only by selectDefaultCar, so it stays null when no uid is stored or the response has no
     * data.
     */
    DataObjectBean userCarBean; //用户车辆信息

    /**
     * One-based page number of the request in flight; onLoadMore raises it before the request and
     * the failure callbacks lower it again.
     */
    private int page = 1;
    /**
     * Starts at 1, so a load-more before the first response marks no more data without sending a
     * request.
     */
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "为您推荐";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_recommend, container, false);
        // Binding has to come before initView, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registration lets onEvent receive ChangeCarEvent.
        EventBus.getDefault().register(this);
        tvChangeCar.setOnClickListener(this);

        listBeans = new ArrayList<>();
        adapter = new RecommendGoodsAdapter(getContext(), listBeans);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, pages 2 and 3 are fetched; a fourth load-more only sets the
                // no-more-data flag.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the old list, and clearing the
                // no-more-data flag lets load-more work again after the list has reached its end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        adapter.setOnItemClickListener(new RecommendGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes listBeans directly, and that item's type and id go to
                // GoodDetailFra.
                bundle.putString("type", listBeans.get(position).type);
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.startFragment(act, GoodDetailFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);

        // Starts onRefresh, which makes the first getList call; initView makes no direct fetch.
        refreshLayout.autoRefresh();

        // The default car is requested only when a uid is stored; otherwise the header keeps the
        // visibility set in the layout.
        if(!StringUtil.isEmpty(SharePrefUtil.getString(mContext, "uid", ""))){
            selectDefaultCar();
        }
    }


    private void getList() {
        Map<String, String> params = new HashMap<>();
        // The page number and a fixed size of 20 choose which slice the server returns.
        params.put("city", city);
        params.put("page", "" + page);
        params.put("size", "20");

        mOkHttpHelper.get(getContext(), Url.selectRecommendForYou, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Reverses the page++ from onLoadMore, so the next load-more asks for the same
                // page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because the callback does not know whether a refresh
                // or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (Integer.parseInt(resultBean.data.recommendListPage.total) % 10 == 0) {
                    totalPage = Integer.parseInt(resultBean.data.recommendListPage.total) / 10;
                } else {
                    totalPage = Integer.parseInt(resultBean.data.recommendListPage.total) / 10 + 1;
                }
                // A first-page result replaces the list instead of being appended to it.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null data array skips the add, but the empty check below still runs, so an
                // empty first page shows llNoData.
                if (resultBean.data.recommendListPage.data != null) {
                    listBeans.addAll(resultBean.data.recommendListPage.data);
                }
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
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

    /**
     * 获取用户默认车辆
     */
    private void selectDefaultCar() {
        Map<String, String> param = new HashMap<>();
        // Sends no query parameters, and uses SpotsCallBack in place of the BaseCallback that
        // getList uses.
        OkHttpHelper.getInstance().get(getContext(), Url.selectDefaultCar, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.data != null) {
                    userCarBean = resultBean.data;
                    // A response object with a null id counts as having no car and shows the
                    // llNoCar prompt.
                    if (userCarBean.id != null) {
                        llCar.setVisibility(View.VISIBLE);
                        llNoCar.setVisibility(View.GONE);

                        PicassoUtil.setImag(getContext(), userCarBean.brandLogo, ivBrandLogo);
                        tvBrandName.setText(userCarBean.brandTypeName + " - " + userCarBean.modelName);
                        tvCarInfo.setText(userCarBean.yearsName + " " + userCarBean.displacementName + " "
                                + userCarBean.cardModelTypeName);
                    } else {
                        llCar.setVisibility(View.GONE);
                        llNoCar.setVisibility(View.VISIBLE);
                    }
                } else {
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
        if (view.getId() == R.id.tvChangeCar) { //更换车辆
            // Opens UserCarFra without a bundle.
            ActivitySwitcher.startFragment(act, UserCarFra.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCarEvent event) {
        // After a car change, reloads page 1 of the list and then fetches the default car header
        // again.
        refreshLayout.autoRefresh();
        selectDefaultCar();
    }
}
