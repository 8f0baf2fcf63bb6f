/*
 * Shows the cart grouped by shop: each outer row has the shop name, a shop-level check icon, a
 * coupon label and a nested RecyclerView driven by a ShoppingCartGoodsAdapter over that shop's
 * cart items. Shop-level and item-level taps change goodsCkeck flags on the cart items, repaint
 * the icons, and report to the registered onGoodsItemClickListener. The type given at construction
 * decides whether the check icon and coupon label are shown, and it is passed on to each child
 * adapter.
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.activity.SelectCouponActivity;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.model.GetCartListModel;

import java.util.List;

/**
 * 购物车的商家列表
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<GetCartListModel.DataListBean, BaseViewHolder>
{
    /**
     * The one receiver of selection changes, and it may stay null, which is why every call checks
     * it first.
     */
    private onGoodsItemClickListener onItemClickListener;
    /**
     * 0 by default, and 1 hides the shop check icon and the coupon label; it is also forwarded to
     * every ShoppingCartGoodsAdapter.
     */
    private int type =0;



    /**
     * Leaves type at 0, so the check icon stays visible.
     */
    public ShoppingCartAdapter(@Nullable List<GetCartListModel.DataListBean> data)
    {
        super(R.layout.item_shopping_cart, data);
    }
    /**
     * Stores type before any bind, so convert and the child adapters see it.
     */
    public ShoppingCartAdapter(@Nullable List<GetCartListModel.DataListBean> data,int type)
    {
        super(R.layout.item_shopping_cart, data);
        this.type=type;
    }
    /**
     * 实现数据绑定方法
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCartListModel.DataListBean item)
    {

        helper.addOnClickListener(R.id.shop_click);
        helper.setText(R.id.tvTitle,item.getName()) ;
        ImageView mCheckBox = helper.getView(R.id.dian_all);

        TextView coupon = helper.getView(R.id.coupon);
        coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SelectCouponActivity with type 3, the shop row's current layout position
                // as Position, and 0 as Position2. The position is read at click time, not at bind
                // time.
                Intent intent1 = new Intent(mContext, SelectCouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type",3);
                bundle.putInt("Position",helper.getLayoutPosition());
                bundle.putInt("Position2",0);
                intent1.putExtras(bundle);
                mContext.startActivity(intent1);
            }
        });


        // getUseCoupID() must not be null, because equalsIgnoreCase runs before the isEmpty check.
        // "-1" gives the no-coupon text, an empty ID gives the plain coupon text, and any other ID
        // shows the used text.
        if(item.getUseCoupID().equalsIgnoreCase("-1")){
            coupon.setText("不使用优惠券");
        } else if(TextUtils.isEmpty(item.getUseCoupID())){
            coupon.setText("优惠券");
        }else {
            coupon.setText("已使用");
        }



        // With type 1, both views are hidden. Otherwise only the check icon is made visible again.
        if(type==1){
            mCheckBox.setVisibility(View.GONE);
            coupon.setVisibility(View.GONE);
        }else {
            mCheckBox.setVisibility(View.VISIBLE);
        }
        //是否全选
        if (item.isDianCkeck()) {
            // The icon starts from the shop's isDianCkeck flag, though a click toggles isAll,
            // which is separate.
            mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
        }

        RecyclerView mGoodsRv = helper.getView(R.id.rec_shopping_cart_goods);
        mGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter and layout manager are made on each bind, and their listeners
        // capture this row's helper, check icon and isAll.
        final ShoppingCartGoodsAdapter  mAdapter = new ShoppingCartGoodsAdapter(item.getCartList(),type);

        // Nested scrolling is switched off, so the inner list lays out inside the outer scroll.
        mGoodsRv.setNestedScrollingEnabled(false);
        mGoodsRv.setAdapter(mAdapter);
        // A one-element array, so the anonymous listeners can change a captured local. It is
        // shared by the shop-icon listener and the child-click listener of this bind, and it
        // starts false each time the row is bound.
        final boolean[] isAll = {false};
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, the first tap moves false to true, checks every item of the shop,
                // and reports (shopPos, -1, true), while a second tap unchecks them all.
                isAll[0] =!isAll[0];
                if (isAll[0]) {
                    mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
                } else {
                    mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
                }
                    // The shop is looked up again through getLayoutPosition at click time, and
                    // every cart item gets the new flag.
                    for (int i = 0; i < getData().get(helper.getLayoutPosition()).getCartList().size(); i++) {
                        getData().get(helper.getLayoutPosition()).getCartList().get(i).setGoodsCkeck(isAll[0]);
                    }
                if (onItemClickListener != null) {
                    // childPos -1 tells the receiver that the whole shop was toggled and not a
                    // single item.
                    onItemClickListener.onItemClick(helper.getLayoutPosition(), -1, isAll[0]);
                }
                // Rebinds every child row, so the item icons follow the new flags.
                mAdapter.notifyDataSetChanged();
            }
        });


        //点击孩子条目
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens GoodsDetailsActivity with the tapped item's goodsId under the key "id".
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("id",mAdapter.getData().get(position).getGoodsId());
                intent.putExtras(bundle1);
                mContext.startActivity(intent, bundle1);
            }
        });
        //孩子item里面某个控件的点击监听
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_good_select:
                        // Flips the tapped item's flag and rebinds only that row, then reports the
                        // shop position, the child position and the new state.
                        mAdapter.getData().get(position).setGoodsCkeck(!mAdapter.getData().get(position).isGoodsCkeck());
                        mAdapter.notifyItemChanged(position);
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(helper.getLayoutPosition(), position, mAdapter.getData().get(position).isGoodsCkeck());
                        }
                        //这边是判断子条目是否全部选中，然后全选
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (!mAdapter.getData().get(i).isGoodsCkeck()) {
                                isAll[0] = false;
                                break;
                            } else {
                                isAll[0] = true;
                            }
                        }
                        if (isAll[0]) {
                            mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
                        } else {
                            mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
                        }
                        break;
                }
            }
        });
    }

    //监听商品item
    public void setGoodsOnItemClickListener(onGoodsItemClickListener onItemClickListener) {
        // Replaces any earlier listener, and only one is kept.
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Called with the shop row position, the item position (or -1 for a whole-shop toggle), and
     * the resulting check state.
     */
    public interface onGoodsItemClickListener {
        //哪个条目的position  孩子item的position  商品是否选中
        void onItemClick(int pos, int childPos, boolean isChecked);
    }

}
