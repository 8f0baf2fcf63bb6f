/*
 * Shows the signed-in user's coupons as a vertical list of grouped entries, fetched once when the
 * view is created. onCreateView inflates the layout, binds views and calls initView, which puts an
 * empty list into a UserCouponAdapter, attaches the click handler and then posts the coupon
 * request. On success the response's data list replaces the field and is handed to the adapter.
 * Clicking a coupon either closes this screen and sends a to-home event or opens the goods detail
 * for that coupon, depending on its group's flag.
 */
package com.elvora.car.ui.fragment.user;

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
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.model.GetCouponListModel;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.goods.GoodDetailFra;
import com.elvora.car.ui.fragment.home.adapter.CouponAdapter;
import com.elvora.car.ui.fragment.home.adapter.UserCouponAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class UserCouponFra extends TitleFragment {

    @BindView(R.id.rec_coupon)
    RecyclerView mRecShopCoupon;


    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;


    private CouponNewBussinessAdapter2 mCouponNewBussinessAdapter2;
    private UserCouponAdapter mCouponAdapter;
    /**
     * Starts empty so the adapter has a list before the response arrives. onSuccess replaces it,
     * and the click handler reads this field, so click positions refer to the list last given to
     * the adapter.
     */
    private List<GetCouponListModel.DataListBean> mCouponList;
    private int mPosition;

    @Override
    public String getTitleName() {
        return "优惠券";
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_coupon, container, false);
        // Binding has to come before initView, because initView uses mRecShopCoupon, which is null
        // until bound.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        mCouponList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecShopCoupon.setLayoutManager(manager);
        mCouponAdapter = new UserCouponAdapter(mCouponList);
        mRecShopCoupon.setNestedScrollingEnabled(false);
        mRecShopCoupon.setAdapter(mCouponAdapter);

        mCouponAdapter.setOnItemClickListener(new CouponAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                // groupPosition picks the entry in mCouponList. A flag of "1" closes this screen
                // and sends the to-home event; any other flag opens goods detail.
                if (mCouponList.get(groupPosition).getFlag().equals("1")) {//跳转首页
                    act.finishSelf();

                    eventCenter.sendType(EventCenter.EventType.EVT_TOHOME);
                } else {//跳转商品详情
                    Bundle bundle = new Bundle();
                    // childPosition indexes the coupon list inside that group, and that coupon's
                    // goods id is passed to GoodDetailFra under the key "id".
                    bundle.putString("id", mCouponList.get(groupPosition).getCouponList().get(childPosition).getGoodsId());
                    ActivitySwitcher.startFragment(act, GoodDetailFra.class, bundle);

                }
            }
        });


        // Runs last, so the adapter and listener are in place before any response is shown.
        getUserCouponList();
    }

    /**
     * Posts cmd=getUserCouponList with the user id to Url.service; the result arrives through the
     * SpotsCallBack callbacks.
     */
    private void getUserCouponList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getUserCouponList");
        params.put("uid", userId);


        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<GetCouponListModel>(getContext()) {
            @Override
            public void onSuccess(Response response, GetCouponListModel resultBean) {
                // Replaces the list reference instead of filling the old list, so the new list
                // must reach the adapter through setNewData. Otherwise the adapter and the click
                // handler would read different lists.
                mCouponList = resultBean.getDataList();
                mCouponAdapter.setNewData(mCouponList);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
