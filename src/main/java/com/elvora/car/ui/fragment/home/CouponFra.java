/*
 * Shows the user's coupons and lets the user claim one. initView reads a coupon list from the
 * arguments, attaches a CouponAdapter over an empty list and loads the real list with
 * getCouponList. Clicking a coupon either shows a toast when it is marked as already claimed or
 * calls getCoupon, and a successful claim reloads the list so the claimed state is redrawn. Both
 * requests post a cmd name and the user's uid to the shared service address.
 */
package com.elvora.car.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.adapter.CouponNewBussinessAdapter2;
import com.elvora.car.bean.BaseBean;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.model.GetCouponListModel;
import com.elvora.car.model.GetStoreByIdModel;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.home.adapter.CouponAdapter;
import com.elvora.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CouponFra extends TitleFragment {
    @Override
    public String getTitleName() {
        return "优惠券";
    }

    Unbinder unbinder;

    private List<GetCouponListModel.DataListBean> mCouponList;
    private CouponAdapter mCouponAdapter;

    /**
     * 优惠券显示接口实体类
     */
    private List<GetStoreByIdModel.CouponListBean> mCouponListBean;
    private CouponNewBussinessAdapter2 mCouponNewBussinessAdapter2;
    private int mPosition;

    @BindView(R.id.rec_coupon)
    RecyclerView mRecShopCoupon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_coupon, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        mCouponListBean = new ArrayList<>();
        // Needs arguments holding a serializable under "CouponActivity"; a null arguments bundle
        // throws here. The result replaces the list created just above.
        mCouponListBean = (List<GetStoreByIdModel.CouponListBean>) getArguments().getSerializable("CouponActivity");
        mCouponList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        mRecShopCoupon.setLayoutManager(manager);
        // Starts empty; the adapter receives real data only when getCouponList calls setNewData.
        mCouponAdapter = new CouponAdapter(mCouponList);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        mRecShopCoupon.setNestedScrollingEnabled(false);
        mRecShopCoupon.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemClickListener(new CouponAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int itemPosition) {
                // position picks an entry in the adapter data and itemPosition picks a coupon
                // inside that entry's own coupon list; a type of "1" means the coupon was already
                // claimed, so no request is sent.
                if (mCouponAdapter.getData().get(position).getCouponList().get(itemPosition).getType().equals("1")) {
                    ToastUtil.show("已经领取过，不能重复领取");
                } else {
                    getCoupon(mCouponAdapter.getData().get(position).getCouponList().get(itemPosition).getId());
                }

            }
        });
        getCouponList();
    }

    /**
     * 优惠券列表数据
     */
    private void getCouponList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getCouponList");
        params.put("uid", userId);
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<GetCouponListModel>(getContext()) {
            @Override
            public void onSuccess(Response response, GetCouponListModel resultBean) {
                // The returned list replaces the field and is handed to the adapter, so later
                // clicks read the fresh data.
                mCouponList = resultBean.getDataList();
                mCouponAdapter.setNewData(mCouponList);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }

    /**
     * 提交领取优惠券
     *
     * @param id
     */
    private void getCoupon(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("id", id);
        params.put("cmd", "getCoupon");
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<BaseBean>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseBean resultBean) {
                // Reloading, rather than editing the list locally, picks up the server's new type
                // for the coupon just claimed.
                getCouponList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
