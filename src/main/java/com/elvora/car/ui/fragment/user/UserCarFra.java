/*
 * Shows the user's cars as a pull-to-refresh list loaded from Url.selectMyCar. initView wires the
 * adapter to the shared listBeans and starts an auto refresh, whose onRefresh resets page and
 * calls getList; getList fills listBeans and switches between the list and the no-data view. Row
 * actions call setDefaultCar or deleteCarById; each reloads the list on success and broadcasts a
 * ChangeCarEvent over EventBus, and an incoming SelectCarEvent also triggers a reload. The "type"
 * argument decides whether tapping a row picks it as the default and closes the screen. EventBus
 * registration made in initView is undone in onDestroyView.
 */
package com.elvora.car.ui.fragment.user;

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
import com.elvora.car.actlink.NaviRightListener;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.ResultDataListBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.event.ChangeCarEvent;
import com.elvora.car.event.SelectCarEvent;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.system.ChoosePinPaiFra;
import com.elvora.car.ui.fragment.user.adapter.UserCarAdapter;
import com.elvora.car.view.NormalDialog;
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

public class UserCarFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    UserCarAdapter adapter;
    List<DataListBean> listBeans;
    /**
     * Pages count from 1; while page is 1 the next successful response replaces the list instead
     * of appending to it.
     */
    private int page = 1;
    /**
     * Read only by onLoadMore; at its initial value of 1, a load-more request on page 1 stops at
     * once and marks the footer as having no more data.
     */
    private int totalPage = 1;
    Unbinder unbinder;
    /**
     * Holds the "type" argument; 0 puts the list in picker mode, where tapping a row sets it as
     * default and a successful change closes the screen.
     */
    int type;

    @Override
    public String getTitleName() {
        return "我的车库";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // Arguments must be present; Bundle.getInt returns 0 for a missing "type" key, which
        // selects picker mode.
        type = getArguments().getInt("type");
        // Needed for onEvent to receive SelectCarEvent; it is paired with the unregister call in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // The adapter holds this same list object, and getList changes it in place before
        // notifyDataSetChanged, so the field must not be reassigned.
        listBeans = new ArrayList<>();
        adapter = new UserCarAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with page 1 and totalPage 1 the footer is set to no-more-data and
                // no request is sent.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getList clear the old rows, and setNoMoreData(false)
                // lets the footer load again after an earlier end.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });

        adapter.setOnItemClickListener(new UserCarAdapter.OnItemClickListener() {
            @Override
            public void OnCheckClick(int position) {
                setDefaultCar(position);
            }

            @Override
            public void OnDeleteClick(int position) {
                // Nothing is deleted unless the right ("确定") button is pressed; the car id is read
                // from listBeans at that moment.
                NormalDialog dialog = new NormalDialog(mContext, "确定要删除该车辆吗?","取消", "确定", true);
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        deleteCarById(listBeans.get(position).id);
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                }).show();
            }

            @Override
            public void OnItemClick(int position) {
                // Outside picker mode a row tap does nothing, and only the check button sets the
                // default car.
                if (type == 0){
                    setDefaultCar(position);
                }
            }
        });

        // With load-more turned off, only pull-to-refresh and autoRefresh fetch data.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        // autoRefresh runs onRefresh, which performs the first fetch.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        Map<String, String> params = new HashMap<String, String>();
        // No query parameters are sent, so the whole list arrives in one response.
        mOkHttpHelper.get(getContext(), Url.selectMyCar, params, new BaseCallback<ResultDataListBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both spinners are stopped because this callback cannot tell whether a refresh or
                // a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultDataListBean resultBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // For example, a refresh that returns null data leaves the list empty, so the
                // no-data view is shown.
                if (page == 1) {
                    listBeans.clear();
                }
                if (resultBean.data != null) {
                    listBeans.addAll(resultBean.data);
                }
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Called after every success, including the empty case, so the adapter never keeps
                // rows that were just cleared.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void setDefaultCar(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", listBeans.get(position).id);
        mOkHttpHelper.get(getContext(), Url.setDefaultCar, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The list is reloaded to show the new default, then the chosen DataListBean
                // itself and a "default" ChangeCarEvent are posted for other subscribers.
                refreshLayout.autoRefresh();
                EventBus.getDefault().post(listBeans.get(position));
                EventBus.getDefault().post(new ChangeCarEvent("default"));
                if (type == 0){
                    act.finishSelf();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void deleteCarById(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mOkHttpHelper.get(getContext(), Url.deleteCarById, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
                // Subscribers learn that a car was removed through the "delete" tag.
                EventBus.getDefault().post(new ChangeCarEvent("delete"));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void saveCar(SelectCarEvent selectCarEvent) {
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", selectCarEvent.getBrandId());
        params.put("brandTypeId", selectCarEvent.getBrandTypeId());
        params.put("modelId", selectCarEvent.getModelId());
        params.put("displacementId", selectCarEvent.getDisplacementId());
        params.put("yearsId", selectCarEvent.getYearsId());
        params.put("cardModelTypeId", selectCarEvent.getCardModelTypeId());
        mOkHttpHelper.post_json(getContext(), Url.saveCar, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Any posted SelectCarEvent reloads the list; its fields are not read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCarEvent selectCarEvent) {
        if (selectCarEvent != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int rightText() {
        return R.string.addcar;
    }

    @Override
    public void onRightClicked(View v) {
        // The right navigation button opens ChoosePinPaiFra through ActivitySwitcher.
        ActivitySwitcher.startFragment(act, ChoosePinPaiFra.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this call, the bus would keep a reference to this fragment after its view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
