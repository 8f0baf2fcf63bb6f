/*
 * Lists stores near the user's position from Url.service with cmd getStoreByNear, paged and
 * filtered by a keyword and a sort type. initView wires the header controls, the list adapter over
 * listBeans and the refresh/load-more listener, then loads page 1. A keyboard search or a tap on
 * either sort control changes keywords or type and calls autoRefresh, which reaches onRefresh and
 * reloads from page 1; load-more advances page. getList's callback records totalPage, replaces or
 * appends rows and switches between the list and the empty-state layout. Tapping a store opens
 * ShopDetailAct with its id.
 */
package com.elvora.car.ui.fragment.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.car.R;
import com.elvora.car.adapter.NearbyBusinessAdapter;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.Url;
import com.elvora.car.model.GetStoreByNearModel;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.message.MessageFra;
import com.elvora.car.utils.AppUtils;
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
 * 附近的店铺
 */
public class NearShopFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.ivHp)
    ImageView ivHp;
    @BindView(R.id.flHp)
    FrameLayout flHp;
    @BindView(R.id.ivDistance)
    ImageView ivDistance;
    @BindView(R.id.flDistance)
    FrameLayout flDistance;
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
    @BindView(R.id.tvArea)
    TextView tvArea;
    Unbinder unbinder;

    /**
     * Built over listBeans. That list is created with the field and only cleared or appended to,
     * so the adapter keeps seeing the same list.
     */
    NearbyBusinessAdapter adapter;
    List<GetStoreByNearModel.DataListBean> listBeans = new ArrayList<>();
    /**
     * Sent as the "type" request value. flHp switches between 1 and 3, flDistance between 1 and 4,
     * so only one sort is active at a time.
     */
    private int type = 1;//1综合 3好评 4距离
    /**
     * Changed only on the keyboard search action, so later refreshes and load-more keep the last
     * searched text. It starts as an empty string.
     */
    private String keywords = "";
    private int page = 1;
    /**
     * Replaced by every successful response. With the initial 1, a load-more before any reply only
     * sets the no-more-data flag.
     */
    private int totalPage = 1;

    @Override
    public String getTitleName() {
        return "附近的店铺";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_near_shop, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        ivBack.setOnClickListener(this);
        tvMessage.setOnClickListener(this);
        flHp.setOnClickListener(this);
        flDistance.setOnClickListener(this);
        // Shows city as text only; the store query uses lng and lat, not this value.
        tvArea.setText(city);
        etKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etKeywords.getText().toString().trim();
                    // autoRefresh goes through onRefresh, so the new keywords are sent with page
                    // reset to 1 and the old rows replaced.
                    refreshLayout.autoRefresh();
                }
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NearbyBusinessAdapter(listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // ll_Store and shop_click both open the store, and other child views are ignored.
                // position indexes listBeans, the list the adapter shows.
                switch (view.getId()) {
                    case R.id.ll_Store:
                    case R.id.shop_click:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", listBeans.get(position).getId());
                        ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 4 and page 4, there is no request and the no-more-data
                // flag is set; with page 2, page 3 is requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
                // Cleared after the reload starts, so load-more works again once a new list
                // arrives.
                refreshLayout.setNoMoreData(false);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getStoreByNear");
        params.put("lon", lng);
        params.put("lat", lat);
        params.put("type", type + "");
        // The last searched keywords, or an empty string before any search, filter the stores by
        // name together with the sort type.
        params.put("name", keywords);
        params.put("nowPage", page + "");
        mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<GetStoreByNearModel>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the load-more increment so the same page is retried. page stays at 1
                // on a failed refresh.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, GetStoreByNearModel resultBean) {
                // totalPage is taken as an int straight from the model, so the next onLoadMore
                // compares against this reply's total.
                totalPage = resultBean.getTotalPage();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page-1 reply replaces the rows; this covers the first load, a search, a sort
                // change or a pull. Later pages append.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.getDataList() != null) {
                    listBeans.addAll(resultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
                // Exactly one of the list and the empty-state layout stays visible.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same rollback as onFailure, for error responses.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvMessage://消息
                // Opens the message screen only when AppUtils.isLogin reports a logged-in user.
                // Otherwise this branch opens nothing.
                if (AppUtils.isLogin(getContext())) {
                    ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                }
                break;
            case R.id.flHp://好评
                // A toggle with a reset: from 1 or 4 a tap selects 3, and from 3 it returns to 1.
                // Example: type 4, tap gives 3, ivHp shown and ivDistance hidden; tap again gives
                // 1, both hidden.
                type = type == 3 ? 1 : 3;
                ivHp.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);
                ivDistance.setVisibility(View.INVISIBLE);
                // Reloads from page 1 so rows are fetched in the new order.
                refreshLayout.autoRefresh();
                break;
            case R.id.flDistance://距离
                // Mirrors flHp: from 1 or 3 a tap selects 4, from 4 it returns to 1, and the other
                // indicator is hidden either way.
                type = type == 4 ? 1 : 4;
                ivDistance.setVisibility(type == 4 ? View.VISIBLE : View.INVISIBLE);
                ivHp.setVisibility(View.INVISIBLE);
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views set up in onCreateView.
        unbinder.unbind();
    }
}
