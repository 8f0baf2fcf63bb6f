/*
 * Shows the user's shipping addresses from the server in a pull-to-refresh list, and lets each row
 * be picked, edited, deleted or toggled as the default. getAddressList posts a "getAddressList"
 * command with the stored uid to Api.service. On success it stops the refresh indicator and
 * rebuilds the adapter and its click handling from the returned list. deleteAddress and
 * editAddress post their own commands and then call getAddressList again, so the list always comes
 * back from the server rather than being patched locally. A reload also happens on every onRestart
 * and on each pull-down refresh.
 */
package com.elvora.car.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.ShippingAddressAdapter;
import com.elvora.car.eventbus.EventBusEvents;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetAddressListModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyAddressActivity extends BaseTooBarActivity {


    @BindView(R.id.rec_address)
    RecyclerView mRecAddress;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;


    private ShippingAddressAdapter mAdapter;
    private SPUserUtils config;
    /**
     * Set from the "from" extra given to actionStart, and 0 when absent; only the value 1 turns on
     * picking mode.
     */
    private int from;


    /**
     * Reloads each time the activity comes back to the front, so an address added or edited in
     * AddAddressActivity appears on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getAddressList();
    }

    /**
     * Callers choosing an address pass 1 for from; any other value opens the screen for managing
     * addresses only.
     */
    public static void actionStart(Context context, int from) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        from = getIntent().getIntExtra("from", 0);
        // Starts the refresh state; the listener registered below is what turns each refresh into
        // a call to getAddressList.
        smartLayout.autoRefresh();
        smartLayout.setEnableNestedScroll(true);
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setEnableLoadMore(true);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAddressList();
            }
        });
    }

    @Override
    public void initTooBar() {
        setTitle("收货地址");
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        startBaseActivity(AddAddressActivity.class);
    }

    private void getAddressList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        params.put("cmd", "getAddressList");
        String json = new Gson().toJson(params);
        OkGo.<GetAddressListModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<GetAddressListModel>() {
            @Override
            public void onSuccess(Response<GetAddressListModel> response) {

                // Stops whichever indicator is running: the refresh one when the state is
                // Refreshing, otherwise the load-more one.
                if (smartLayout.getState() == RefreshState.Refreshing) {
                    smartLayout.finishRefresh();
                } else {
                    smartLayout.finishLoadMore();
                }


                // Final so the click listener below can capture it; positions reported by the
                // adapter index into this same list, and each reload replaces both the list and
                // the listener.
                final List<GetAddressListModel.DataListBean> addressdatalist = response.body().getDataList();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyAddressActivity.this);
                mRecAddress.setLayoutManager(linearLayoutManager);
                mAdapter = new ShippingAddressAdapter(addressdatalist);
                mRecAddress.setNestedScrollingEnabled(false);
                mRecAddress.setAdapter(mAdapter);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.choose_address:
                                // In picking mode the tapped address is posted on the default
                                // EventBus under this label and the screen closes; in any other
                                // mode the tap does nothing.
                                if (from == 1) {
                                    EventBus.getDefault().post(new EventBusEvents<GetAddressListModel.DataListBean>("选择收货地址", addressdatalist.get(position)));
                                    finish();
                                }
                                break;
                            case R.id.tv_edit:
                                Bundle mBundle = new Bundle();
                                // The address goes to AddAddressActivity as a Serializable under
                                // "address" for editing; the change shows when onRestart reloads
                                // the list.
                                mBundle.putSerializable("address", addressdatalist.get(position));
                                startBaseActivity(AddAddressActivity.class, mBundle);
                                break;
                            case R.id.tv_del:
                                deleteAddress(addressdatalist.get(position).getId());
                                break;
                            case R.id.cb_moren:
                                // The checkbox sends a request that flips this row's default flag
                                // on the server.
                                editAddress(addressdatalist.get(position));
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts "deleteAddress" with the uid and address id, shows the server's result note as a
     * toast, then reloads the whole list.
     */
    private void deleteAddress(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        params.put("cmd", "deleteAddress");
        params.put("id", id);
        String json = new Gson().toJson(params);
        OkGo.<GetAddressListModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<GetAddressListModel>(this) {
            @Override
            public void onSuccess(Response<GetAddressListModel> response) {
                toast(response.body().getResultNote());
                getAddressList();
            }
        });
    }

    private void editAddress(GetAddressListModel.DataListBean dataListBean) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "editAddress");
        params.put("uid", config.getUid());
        params.put("id", dataListBean.getId());
        // The sent flag is the opposite of the current one: "1" is sent as "0", and any other
        // value is sent as "1", so an address with isdefault "0" becomes the default.
        params.put("isdefault", dataListBean.getIsdefault().equals("1")?"0":"1");
        String json = new Gson().toJson(params);
        OkGo.<GetAddressListModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<GetAddressListModel>(this) {
            @Override
            public void onSuccess(Response<GetAddressListModel> response) {
                // The list is reloaded so the checkboxes show the defaults the server now holds.
                getAddressList();
            }

        });
    }


}
