/*
 * Lists the user's delivery addresses and lets the user add, edit, delete or mark one as default.
 * In select mode, tapping an address returns it to the previous screen instead. Every change is a
 * POST to Url.service with a "cmd" parameter, followed by refreshLayout.autoRefresh, whose refresh
 * listener calls getList to reload listBeans and redraw the adapter. listBeans is the same list
 * object the adapter was built with, so it is cleared and refilled in place rather than replaced.
 * Add and edit screens are opened with request code 1, and that code coming back triggers a
 * reload.
 */
package com.elvora.car.ui.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.BaseCallback;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.address.adapter.AddressAdapter;
import com.elvora.car.view.NormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 收货地址列表，isSelect 为 true 时点选一个地址返回给上一页（data）
 */
public class AddressListFra extends TitleFragment {

    RecyclerView recyclerView;
    TextView tvAdd;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    TextView tvNoData;
    AddressAdapter adapter;
    /**
     * Shared with AddressAdapter. The positions that adapter callbacks report are indexes into
     * this list.
     */
    List<DataListBean> listBeans;
    /**
     * Read from the "isSelect" argument. It is false when there are no arguments.
     */
    private boolean isSelect;

    @Override
    public String getTitleName() {
        return "收货地址";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_list, container, false);
        recyclerView = rootView.findViewById(R.id.xRecyclerView);
        tvAdd = rootView.findViewById(R.id.tvAdd);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        llNoData = rootView.findViewById(R.id.llNoData);
        tvNoData = rootView.findViewById(R.id.tvNoData);
        initView();
        return rootView;
    }

    private void initView() {
        isSelect = getArguments() != null && getArguments().getBoolean("isSelect");
        tvNoData.setText("还没有添加地址");
        listBeans = new ArrayList<>();
        adapter = new AddressAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Load-more is off because getList sends no paging parameters and replaces the whole list
        // on each call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
        adapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // In select mode the tapped bean goes back as the "data" extra with RESULT_OK and
                // the host is finished. Otherwise the bean is passed to EditeAddressFra as its
                // "data" argument, which makes that screen prefill the form and save with
                // editAddress.
                if (isSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("data", listBeans.get(position));
                    act.setResult(Activity.RESULT_OK, intent);
                    act.finishSelf();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", listBeans.get(position));
                    ActivitySwitcher.startFrgForResult(act, EditeAddressFra.class, bundle, 1);
                }
            }

            @Override
            public void onCheckListener(int position) {
                // Sends the tapped address id as the new default. The reload that runs on success
                // redraws the check icons from the server's data.
                setDefaultAddr(listBeans.get(position).id);
            }

            @Override
            public void onDeleteClickListener(int position) {
                // Deletion runs only from the right-hand button of the confirm dialog. The
                // left-hand button does nothing.
                new NormalDialog(mContext, "确定要删除该地址吗?", "取消", "确定", true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnRightClick() {
                                deleteAddr(listBeans.get(position).id);
                            }

                            @Override
                            public void OnLeftClick() {
                            }
                        }).show();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null arguments open EditeAddressFra in add mode.
                ActivitySwitcher.startFrgForResult(act, EditeAddressFra.class, null, 1);
            }
        });
        // Starts the first load as soon as the view is built. The refresh listener turns this into
        // a getList call.
        refreshLayout.autoRefresh();
    }

    /**
     * Fetches the list for userId with cmd "getAddressList". Every outcome stops the refresh
     * animation. Failure and error leave the old rows in place, while success replaces the rows
     * and switches between the list and the no-data panel.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getAddressList");
        params.put("uid", userId);
        mOkHttpHelper.post(getContext(), Url.service, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.finishRefresh();
                listBeans.clear();
                // A null dataList is treated as empty, so the no-data panel shows.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // For example, an empty result hides recyclerView and shows llNoData with the text
                // set in initView.
                if (listBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                // Needed because listBeans was changed in place.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Reuses the editAddress command, sending only the id and isdefault "1". onError does nothing,
     * so the list stays as it was.
     */
    private void setDefaultAddr(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "editAddress");
        params.put("uid", userId);
        params.put("id", id);
        params.put("isdefault", "1");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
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
     * Deletes by id. Success reloads the list from the server instead of removing the row locally.
     */
    private void deleteAddr(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "deleteAddress");
        params.put("uid", userId);
        params.put("id", id);
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used for both add and edit. The reload runs whatever the resultCode
        // is, so a cancelled edit also triggers a fetch.
        if (requestCode == 1) {
            refreshLayout.autoRefresh();
        }
    }
}
