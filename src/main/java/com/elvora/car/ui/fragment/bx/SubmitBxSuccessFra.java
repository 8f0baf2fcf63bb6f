/*
 * Shows the screen reached after a successful submission and offers two follow-up actions:
 * chatting with the store, or opening the UserBxFra list. The store id comes from the fragment
 * arguments and is read in initView, which runs after ButterKnife has bound the views. The chat
 * action first requests the store's chat identity from Url.selectRongOfStoreId. It then opens a
 * Rong conversation with that identity and refreshes the cached user info for it. Both actions
 * finish the hosting activity through act.finishSelf.
 */
package com.elvora.car.ui.fragment.bx;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.user.UserBxFra;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 提交成功
 */
public class SubmitBxSuccessFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvLxsj)
    TextView tvLxsj;
    @BindView(R.id.tvOrder)
    TextView tvOrder;

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Read from the "storeId" argument and sent unchanged as the "storeId" query parameter. A
     * missing key leaves it null.
     */
    private String storeId;

    @Override
    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bx_submit_success, container, false);
        // Binding has to happen before initView, which attaches listeners to tvLxsj and tvOrder
        // and would otherwise find them null.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Requires arguments to be set. getArguments() returning null here throws before any
        // listener is attached.
        storeId = getArguments().getString("storeId");
        tvLxsj.setOnClickListener(this);
        tvOrder.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLxsj:
                startIM(storeId);
                // Runs right after the request is issued, not after its response arrives.
                act.finishSelf();
                break;
            case R.id.tvOrder:
                ActivitySwitcher.startFragment(act, UserBxFra.class);
                act.finishSelf();
                break;
        }
    }

    private void startIM(String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", storeId);
        OkHttpHelper.getInstance().get(mContext, Url.selectRongOfStoreId, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The store owner's id is the conversation target and the store name is its title.
                RongUtil.startConversation(mContext, resultBean.data.shopownerId, resultBean.data.storeName);
                // Caching the store name and logo under the owner id lets the chat show the
                // store's identity for that user.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(resultBean.data.shopownerId, resultBean.data.storeName, Uri.parse(resultBean.data.logo)));
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
