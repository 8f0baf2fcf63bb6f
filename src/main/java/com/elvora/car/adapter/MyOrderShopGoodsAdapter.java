/*
 * Binds each order-detail entry of an order-list item to an item_order_shop_goods row, filling the
 * cover image, price, name, SKU name and quantity views.
 */
package com.elvora.car.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.model.GetOrderListModel;
import com.elvora.car.utils.GlideUtils;

import java.util.List;

public class  MyOrderShopGoodsAdapter extends BaseQuickAdapter<GetOrderListModel.DataListBean.OrderDetailsListBean, BaseViewHolder> {

    public MyOrderShopGoodsAdapter( @Nullable List< GetOrderListModel.DataListBean.OrderDetailsListBean > data) {
        super(R.layout.item_order_shop_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderListModel.DataListBean.OrderDetailsListBean item) {
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        GlideUtils.load(mContext,item.getCover(),ivPhoto);
        // getSkuName() must not be null here, because toString() is called on it directly, and the
        // quantity is turned into text with String.valueOf before it is set.
        helper.setText(R.id.tvPrice,item.getPrice())
                .setText(R.id.tvName,item.getName())
                .setText(R.id.rcvService,item.getSkuName().toString())
                .setText(R.id.tvNum, String.valueOf(item.getNumber()));
    }
}
