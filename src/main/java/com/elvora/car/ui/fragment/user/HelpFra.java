/*
 * Shows one store as a card, built from the DataListBean passed in the "bean" argument, with its
 * logo, name, distance and address. Tapping the card opens the store detail screen for that store
 * id. Tapping the contact text first checks login, then looks up the store's chat account over
 * HTTP and opens a RongIM conversation with it.
 */
package com.elvora.car.ui.fragment.user;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.rong.RongUtil;
import com.elvora.car.ui.activity.ShopDetailAct;
import com.elvora.car.ui.fragment.CachableFrg;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.DistanceUtil;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class HelpFra extends CachableFrg {
    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.tvLxsj)
    TextView tvLxsj;
    
    Unbinder unbinder;

    @Override
    protected int rootLayout() {
        // The CachableFrg base inflates this layout; initView then fills it.
        return R.layout.item_help_map;
    }

    @Override
    protected void initView() {
        // Assumes the "bean" argument is present. Every field below is read from it without a null
        // check.
        DataListBean dataListBean = (DataListBean) getArguments().getSerializable("bean");
        PicassoUtil.setImag(getContext(), dataListBean.logo, ivLogo);
        tvStoreName.setText(dataListBean.storeName);
        tvDistance.setText("距您" + DistanceUtil.formatDistance(dataListBean.distance));
        // The parts are joined with no separator, so "A", "B", "C" and "D" display as "ABCD".
        tvAddress.setText(dataListBean.province + dataListBean.city + dataListBean.area + dataListBean.address);

        tvLxsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unlogged user gets no request at all. AppUtils.isLogin decides that and may
                // handle any prompt itself.
                if (!AppUtils.isLogin(getContext())) {
                    return;
                }
                startIM(dataListBean.id);
            }
        });
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the store id under "storeId", not the bean.
                bundle.putString("storeId", dataListBean.id);
                ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
            }
        });
    }

    /**
     * Sends a GET with the store id to fetch the shop owner's chat id, store name and logo. These
     * go into the conversation.
     */
    private void startIM(String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", storeId);
        OkHttpHelper.getInstance().get(getContext(), Url.selectRongOfStoreId, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                RongUtil.startConversation(getContext(), resultBean.data.shopownerId, resultBean.data.storeName);
                // Refreshing the RongIM user cache makes the conversation show the store name and
                // logo for the owner id instead of a bare id.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(resultBean.data.shopownerId,resultBean.data.storeName, Uri.parse(resultBean.data.logo)));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
