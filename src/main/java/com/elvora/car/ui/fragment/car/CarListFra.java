/*
 * Shows a brand's vehicles as a horizontal row of vehicle-type tabs above a paged, pull-to-refresh
 * list. When the view is created, the fragment reads modeId and type from its arguments, wires
 * both adapters, and then requests the tabs. When the tabs arrive, the first one is selected and
 * an auto refresh loads the first page. Tapping a tab, pulling to refresh and loading more all end
 * in getList, which shares page, totalPage and cardTypeId with those listeners. Tapping a vehicle
 * opens the detail screen with that vehicle's id.
 */
package com.elvora.car.ui.fragment.car;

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
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.activity.GoodsCarDetailAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.car.adapter.CarAdapter;
import com.elvora.car.ui.fragment.car.adapter.CarClassifyAdapter;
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

/**
 * 车辆列表
 */
public class CarListFra extends TitleFragment {

    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    Unbinder unbinder;

    /**
     * Backs the tab adapter; selectCarType fills it, and the tab click listener and the first-tab
     * selection read from it.
     */
    List<DataListBean> classifys;
    CarClassifyAdapter classifyAdapter;

    /**
     * Backs the list adapter; a page-1 response replaces its contents and later pages append to
     * it.
     */
    List<DataListBean> listBeans;
    CarAdapter adapter;

    private String modeId, type, cardTypeId;
    /**
     * Page numbers start at 1; page is the page last requested and the one getList sends.
     */
    private int page = 1;
    /**
     * Derived from the server's total, assuming 10 items per page; starting at 1 means a load-more
     * before any response only marks no more data.
     */
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "品牌";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_car, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Both values come from the arguments, so the fragment must be created with an arguments
        // Bundle.
        modeId = getArguments().getString("modeId");
        type = getArguments().getString("type");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClassify.setLayoutManager(layoutManager);
        classifys = new ArrayList<>();
        classifyAdapter = new CarClassifyAdapter(getContext(), classifys);
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new CarClassifyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Switching type restarts paging at page 1 and clears the no-more-data flag, so
                // the page-1 response replaces the previous type's vehicles.
                cardTypeId = classifys.get(position).id;
                page = 1;
                refreshLayout.setNoMoreData(false);
                getList();
                classifyAdapter.setSelectPosition(position);
            }
        });

        listBeans = new ArrayList<>();
        adapter = new CarAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more requests pages 2 and 3, and the next pull
                // only sets no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    // The page is advanced before the request; onFailure and onError step it back
                    // if the request fails.
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Also runs through autoRefresh after the tabs load, which makes it the first list
                // request.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CarAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes listBeans, which the adapter was built with.
                bundle.putString("id", listBeans.get(position).id);
                ActivitySwitcher.start(act, GoodsCarDetailAct.class, bundle);
            }
        });

        selectCarType();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("modeId", modeId);
        params.put("cardTypeId", cardTypeId);
        params.put("page", "" + page);
        mOkHttpHelper.get(getContext(), Url.selectOldAndNewCar, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(okhttp3.Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoing the increment makes the next load-more retry the same page; page 1 is
                // never decremented. Both finish calls stop whichever indicator is running.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When data is null, nothing below runs, including the finish calls that stop the
                // indicators.
                if (resultBean.data == null) return;
                // The check is on getTotalPage, but the count is parsed from data.total, which
                // must be an integer string. It is a ceiling division: a total of 25 gives 25/10 =
                // 2 plus 1 for the remainder, so 3 pages; a total of 30 gives exactly 3.
                if (!StringUtil.isEmpty(resultBean.getTotalPage())) {
                    if (Integer.parseInt(resultBean.data.total) % 10 == 0) {
                        totalPage = Integer.parseInt(resultBean.data.total) / 10;
                    } else {
                        totalPage = Integer.parseInt(resultBean.data.total) / 10 + 1;
                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh or a tab switch, so the old rows are dropped before the
                // new ones are added.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.data.data != null)
                    listBeans.addAll(resultBean.data.data);
                adapter.notifyDataSetChanged();

                // Either the empty-state block or the list is shown, decided by the rows held
                // after merging this page.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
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
     * 车辆类型分类
     */
    private void selectCarType() {
        Map<String, String> params = new HashMap<>();
        // The brand id from the arguments is sent under the key brandId.
        params.put("brandId", modeId);
        mOkHttpHelper.get(getContext(), Url.selectCarType, params, new SpotsCallBack<ResultDataListBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                if (resultBean.data != null) {
                    if (resultBean.data != null)
                        classifys.addAll(resultBean.data);
                    classifyAdapter.notifyDataSetChanged();
                    // The list is loaded only when at least one type exists; with no types, no
                    // list request is made and cardTypeId stays unset.
                    if (classifys.size() > 0){
                        cardTypeId = classifys.get(0).id;
                        classifyAdapter.setSelectPosition(0);
                        // This triggers onRefresh, which resets the page to 1 and calls getList
                        // with the first type's id.
                        refreshLayout.autoRefresh();
                    }
                }
            }

            // Errors are ignored, so the tabs stay empty and the list is never requested.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
