/*
 * Binds coupon groups the same way as CouponAdapter, with a type label per group and a nested
 * vertical list of its coupons, but builds the inner CouponNewBussinessAdapter with mode "1"
 * instead of "0". Clicks on a coupon's ll_use or tv_use view go to the listener set through
 * setOnItemClickListener. The listener gets the group's current layout position and the coupon's
 * index in the group.
 */
package com.elvora.car.ui.fragment.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.adapter.CouponNewBussinessAdapter;
import com.elvora.car.model.GetCouponListModel;

import java.util.List;

public class UserCouponAdapter extends BaseQuickAdapter<GetCouponListModel.DataListBean, BaseViewHolder> {
    public UserCouponAdapter(@Nullable List<GetCouponListModel.DataListBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponListModel.DataListBean item) {
        TextView tv_type =  helper.getView(R.id.tv_type);
        if (item.getCouponList()==null) {
            tv_type.setVisibility(View.VISIBLE);
        }else {
            tv_type.setVisibility(View.VISIBLE);
        }
        // A null or empty coupon list leaves the label text as it is; otherwise flag "1" gives the
        // newcomer coupon label and any other flag gives the shop coupon label.
        if (item.getCouponList()!=null&&item.getCouponList().size()>0){
            if (item.getFlag().equals("1")){
                helper.setText(R.id.tv_type, "新人优惠券");
            }else {
                helper.setText(R.id.tv_type, "店铺优惠券");
            }

        }

        RecyclerView mRecyclerView = helper.getView(R.id.coupon_list);
        // A new layout manager and inner adapter are created on each bind, so a recycled row never
        // keeps the previous group's coupons.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        List<GetCouponListModel.DataListBean.CouponListBean> datas = item.getCouponList();
        final CouponNewBussinessAdapter mAdapter = new CouponNewBussinessAdapter(datas,"1");
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_use:
                    case R.id.tv_use:
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, helper.getLayoutPosition(),position);
                        }
                        break;
                }
            }
        });
    }
    //item defined listener
    public interface onItemClickListener{
        void onItemClick(View v, int position, int itemPosition);
    }
    /**
     * This field is typed with CouponAdapter's listener interface rather than the one declared
     * above, so the same listener implementation can be registered on both adapters; while it is
     * null, use clicks are ignored.
     */
    private CouponAdapter.onItemClickListener onItemClickListener;
    public void setOnItemClickListener(CouponAdapter.onItemClickListener onClickListener){
        this.onItemClickListener = onClickListener;
    }
}
