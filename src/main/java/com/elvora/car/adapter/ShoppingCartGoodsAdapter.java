/*
 * Binds each shopping-cart line item to a row showing a selection indicator, a quantity stepper,
 * the line total, a picture, the name and the SKU name. The minus and plus buttons change the
 * quantity on the item bean itself and refresh only that row's count and total text. They then
 * post a MessageEvent tagged "修改购物车" with the item id, so a subscriber can sync the change. Taps
 * on the selection area are registered as a child click, so BaseQuickAdapter hands them to
 * whichever item-child listener the owner installs.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.R;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartGoodsAdapter extends BaseQuickAdapter<GetCartListModel.DataListBean.CartListBean, BaseViewHolder> {

    /**
     * Only the value 1 hides the selection indicator; any other value shows it, including the
     * default 0 from the one-argument constructor.
     */
    private int type;

    public ShoppingCartGoodsAdapter(@Nullable List<GetCartListModel.DataListBean.CartListBean> data) {
        super(R.layout.item_shopping_cart_goods, data);
    }

    public ShoppingCartGoodsAdapter(@Nullable List<GetCartListModel.DataListBean.CartListBean> data, int type) {
        super(R.layout.item_shopping_cart_goods, data);

        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetCartListModel.DataListBean.CartListBean item) {

        // Only registers the view id; handling selection is left to the item-child click listener
        // set on the adapter.
        helper.addOnClickListener(R.id.ll_good_select);
        ImageView iv_good_select = helper.getView(R.id.good_select);
        TextView numLess = helper.getView(R.id.tv_goods_details_dialog_num_less);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvNum = helper.getView(R.id.tv_goods_details_dialog_num);
        TextView numAddd = helper.getView(R.id.tv_goods_details_dialog_num_add);
        // Visibility is set in both branches because recycled rows keep whatever state the
        // previous binding left.
        if (type == 1) {
            iv_good_select.setVisibility(View.GONE);
        } else {
            iv_good_select.setVisibility(View.VISIBLE);
        }
        // The indicator drawable is likewise set both ways so a reused row never shows a stale
        // selection.
        if (item.isGoodsCkeck()) {
            iv_good_select.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            iv_good_select.setBackgroundResource(R.drawable.yuan_kong);
        }

        // New listeners are created on every bind and capture the current item and views, so a
        // recycled row always edits the bean it is showing.
        numLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity never drops below 1; at 1 the tap changes nothing and posts no event.
                if (item.getNumber() > 1) {
                    item.setNumber(item.getNumber() - 1);
                    tvNum.setText(String.valueOf(item.getNumber()));
                    // The line total is member price times quantity, e.g. 12.5 at quantity 4
                    // becomes 12.5 × 3 = 37.5 after one decrement, formatted by
                    // StringUtils.formatMoney.
                    tvPrice.setText(StringUtils.formatMoney(item.getMemberprice() * item.getNumber()));
                    EventBus.getDefault().post(new MessageEvent("修改购物车", item.getId()));

                }
            }
        });
        numAddd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incrementing requires isStock to be "1" and the parsed stock to exceed the
                // current quantity, e.g. stock "5" with quantity 5 shows the toast and leaves
                // everything unchanged.
                if (item.getIsStock().equals("1")) {
                    if (Integer.valueOf(item.getStock()) > item.getNumber()) {
                        item.setNumber(item.getNumber() + 1);
                        tvNum.setText(String.valueOf(item.getNumber()));
                        tvPrice.setText(StringUtils.formatMoney(item.getMemberprice() * item.getNumber()));
                        EventBus.getDefault().post(new MessageEvent("修改购物车", item.getId()));

                    } else {
                        ToastUtil.showShortToastSafe(mContext, "库存异常");
                    }
                } else {
                    ToastUtil.showShortToastSafe(mContext, "库存异常");
                }
            }
        });
        // Initial texts come from the bean, so quantities changed by earlier taps survive
        // rebinding.
        tvPrice.setText(StringUtils.formatMoney(item.getMemberprice() * item.getNumber()));
        tvNum.setText(String.valueOf(item.getNumber()));

        RoundedImageView ivPic = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), ivPic);
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.rcvService, item.getSkuName().toString());
    }
}
