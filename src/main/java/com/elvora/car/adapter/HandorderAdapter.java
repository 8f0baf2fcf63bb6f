/*
 * Renders cart groups. Each row has a title, a select-all toggle, a coupon view and a nested list
 * of its goods, drawn by HandorderGoodsAdapter. Selection is kept in model flags: the group's flag
 * sets the toggle's starting icon, and each goods item has its own flag. Ticking the whole group
 * or one goods item updates those flags and reports to the registered listener as (group position,
 * goods position or -1 for the whole group, checked state). The goods adapter and listeners are
 * rebuilt on every bind.
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.model.GetCartListModel;

import java.util.List;

/**
 * type 为 1 时隐藏全选框和优惠券
 */

public class HandorderAdapter extends BaseQuickAdapter<GetCartListModel.DataListBean, BaseViewHolder> {
    /**
     * Set through setGoodsOnItemClickListener. It may be null, so each call to it is guarded.
     */
    private onGoodsItemClickListener onItemClickListener;
    /**
     * A value of 1 hides the toggle and the coupon. The one-argument constructor leaves it at 0,
     * which shows them.
     */
    private int type;

    public HandorderAdapter(@Nullable List<GetCartListModel.DataListBean> data) {
        super(R.layout.item_shopping_cart, data);
    }

    public HandorderAdapter(@Nullable List<GetCartListModel.DataListBean> data, int type) {
        super(R.layout.item_shopping_cart, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCartListModel.DataListBean item) {
        // A one-element array lets the anonymous listeners change the value. It is new on each
        // bind, starts false, and is shared by the toggle click and the goods-tick handler.
        final boolean[] isAll = new boolean[1];
        // Routes taps on shop_click through the base adapter's child-click listener, which the
        // owner of this adapter receives.
        helper.addOnClickListener(R.id.shop_click);
        helper.setText(R.id.tvTitle, item.getName());
        ImageView mCheckBox = helper.getView(R.id.dian_all);
        TextView couponView = helper.getView(R.id.coupon);
        if (type == 1) {
            mCheckBox.setVisibility(View.GONE);
            couponView.setVisibility(View.GONE);
        } else {
            mCheckBox.setVisibility(View.VISIBLE);
            couponView.setVisibility(View.VISIBLE);
        }
        // The starting icon comes from the group flag, not from isAll.
        if (item.isDianCkeck()) {
            mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
        }

        RecyclerView mShoppingCartGoodsRecyclerView = helper.getView(R.id.rec_shopping_cart_goods);
        mShoppingCartGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Gives the goods adapter the display type and this row's layout position at bind time.
        HandorderGoodsAdapter mAdapter = new HandorderGoodsAdapter(item.getCartList(), type, helper.getLayoutPosition());
        mShoppingCartGoodsRecyclerView.setNestedScrollingEnabled(false);
        mShoppingCartGoodsRecyclerView.setAdapter(mAdapter);
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared flag, so the first tap after a bind selects the whole group.
                isAll[0] = !isAll[0];
                if (isAll[0])
                    mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
                else
                    mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
                // The group is looked up by its layout position at click time. Every one of its
                // goods gets the new checked state.
                for (int i = 0; i < getData().get(helper.getLayoutPosition()).getCartList().size(); i++) {
                    getData().get(helper.getLayoutPosition()).getCartList().get(i).setGoodsCkeck(isAll[0]);
                }
                // A goods position of -1 tells the listener that the whole group changed.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(helper.getLayoutPosition(), -1, isAll[0]);
                // Redraws the goods list so each item's tick matches the new flags.
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The goods id is read from the inner adapter's data at the tapped position.
                bundle.putString("id", mAdapter.getData().get(position).getGoodsId());
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_good_select:
                        // Flips the tapped goods item's flag, redraws only that row, then reports
                        // the group position, goods position and new state.
                        mAdapter.getData().get(position).setGoodsCkeck(!mAdapter.getData().get(position).isGoodsCkeck());
                        mAdapter.notifyItemChanged(position);
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(helper.getLayoutPosition(), position, mAdapter.getData().get(position).isGoodsCkeck());
                        // isAll becomes true only when every goods flag is set. With flags [true,
                        // false, true], index 0 gives true and index 1 gives false and breaks. An
                        // empty list skips the loop and leaves isAll unchanged.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (!mAdapter.getData().get(i).isGoodsCkeck()) {
                                isAll[0] = false;
                                break;
                            } else {
                                isAll[0] = true;
                            }
                        }
                        if (isAll[0]){
                            mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
                        }else {
                            mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
                        }
                        break;
                }
            }
        });
    }

    public void setGoodsOnItemClickListener(onGoodsItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The callback for selection changes: position is the group, position2 is the goods index or
     * -1, and isCkeck is the new state.
     */
    public interface onGoodsItemClickListener {
        void onItemClick(int position, int position2, boolean isCkeck);
    }
}
