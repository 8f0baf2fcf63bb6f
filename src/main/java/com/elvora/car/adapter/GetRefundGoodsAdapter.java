/*
 * Binds each order line item from GetOrderByIdModel into the shopping-cart goods row for a refund
 * screen. Each row shows the cover image through GlideUtils, the name, price and SKU name, an "x"
 * quantity label, and a selection circle drawn from the item's check flag. The quantity stepper in
 * that shared layout is hidden. Clicks on the select area, the picture and the row reach the host
 * through the adapter's child-click callback.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetOrderByIdModel;
import com.elvora.car.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GetRefundGoodsAdapter extends BaseQuickAdapter<GetOrderByIdModel.DataListBean, BaseViewHolder> {

    /**
     * Display mode, set only by the two-argument constructor. A value of 1 hides the selection
     * circle, and the one-argument constructor leaves it at 0.
     */
    private int type;

    public GetRefundGoodsAdapter(@Nullable List<GetOrderByIdModel.DataListBean> data) {
        super(R.layout.item_shopping_cart_goods, data);
    }

    public GetRefundGoodsAdapter(@Nullable List<GetOrderByIdModel.DataListBean> data, int type) {
        super(R.layout.item_shopping_cart_goods, data);
        this.type=type;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetOrderByIdModel.DataListBean item) {

        helper.addOnClickListener(R.id.ll_good_select);
        helper.addOnClickListener(R.id.ivPic);
        helper.addOnClickListener(R.id.llGoods);

        ImageView ivSelect = helper.getView(R.id.good_select);
        RoundedImageView ivPic = helper.getView(R.id.ivPic);

        GlideUtils.load(mContext, item.getCover(), ivPic);

        if (type==1){
            ivSelect.setVisibility(View.GONE);
        }

        TextView good_num_less = helper.getView(R.id.tv_goods_details_dialog_num_less);
        TextView good_num_title = helper.getView(R.id.tv_goods_details_dialog_num);

        good_num_less.setVisibility(View.GONE);
        good_num_title.setVisibility(View.GONE);

        TextView tv_goods_details_dialog_num_add = helper.getView(R.id.tv_goods_details_dialog_num_add);
        // The add button's text slot is reused as a read-only quantity label, so a number of 3
        // shows "x3".
        tv_goods_details_dialog_num_add.setText("x" + item.getNumber());

        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPrice, item.getPrice())
                .setText(R.id.tvPrice, item.getPrice())
                .setText(R.id.rcvService, item.getSkuName().toString());

        if (item.isGoodsCkeck()) {
            ivSelect.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            ivSelect.setBackgroundResource(R.drawable.yuan_kong);
        }
    }


}
