/*
 * Lists coupon groups in item_coupon rows, each with a heading and a nested
 * CouponNewBussinessAdapter list of that group's coupons. The heading reads 新人优惠券 when the group
 * flag is "1" and 店铺优惠券 otherwise, and it is set only when the group has at least one coupon. The
 * group flag and the adapter's type (0 unless the second constructor sets it) are handed to every
 * nested adapter. Clicks on ll_use or tv_use in a nested row reach the registered listener with
 * the group position and the coupon index.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetCouponListModel;
import com.elvora.car.utils.SPUserUtils;

import java.util.List;

/**
 * 优惠券适配器
 */

public class CouponAdapter extends BaseQuickAdapter<GetCouponListModel.DataListBean, BaseViewHolder> {

    private SPUserUtils config;
    /**
     * Stays 0 when the one-argument constructor is used; it is passed unchanged to each nested
     * adapter.
     */
    private int type = 0;

    public CouponAdapter(@Nullable List<GetCouponListModel.DataListBean> data) {
        super(R.layout.item_coupon, data);
    }

    public CouponAdapter(@Nullable List<GetCouponListModel.DataListBean> data, int type) {
        super(R.layout.item_coupon, data);
        this.type = type;
    }


    private onItemClickListener onItemClickListener;

    @Override
    protected void convert(final BaseViewHolder helper, GetCouponListModel.DataListBean item) {

        TextView tv_type = helper.getView(R.id.tv_type);
        if (item.getCouponList() == null) {
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
        }
        // A null or empty coupon list leaves the heading text untouched.
        if (item.getCouponList() != null && item.getCouponList().size() > 0) {
            // The flag must be non-null for any group that has coupons, because equals is called
            // on it.
            if (item.getFlag().equals("1")) {
                helper.setText(R.id.tv_type, "新人优惠券");
            } else {
                helper.setText(R.id.tv_type, "店铺优惠券");
            }
        }
        config = SPUserUtils.sharedInstance();
        RecyclerView coupon_list = helper.getView(R.id.coupon_list);
        coupon_list.setLayoutManager(new LinearLayoutManager(mContext));
        List<GetCouponListModel.DataListBean.CouponListBean> list = item.getCouponList();
        // A new nested adapter is built on each bind from this group's coupons, its flag and the
        // outer type.
        CouponNewBussinessAdapter couponNewBussinessAdapter = new CouponNewBussinessAdapter(list, item.getFlag(), type);
        coupon_list.setNestedScrollingEnabled(false);
        coupon_list.setAdapter(couponNewBussinessAdapter);
        couponNewBussinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_use and tv_use ids are forwarded; any other child click the nested
                // adapter reports is dropped.
                switch (view.getId()) {
                    case R.id.ll_use:
                    case R.id.tv_use:
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, helper.getLayoutPosition(), position);
                        }
                        break;
                }
            }
        });
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item点击事件
     */
    public interface onItemClickListener {
        /**
         * position is the group's layout position; last is the coupon's index in that group. For
         * example, the second coupon of the first group gives (view, 0, 1).
         */
        void onItemClick(View view, int position, int last);
    }
}
