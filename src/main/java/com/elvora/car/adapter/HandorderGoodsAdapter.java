/*
 * Renders each goods line inside a store row of the order preview: image, name, SKU, unit price,
 * quantity, selection icon and a per-item coupon entry. Quantity buttons are hidden, though their
 * handlers still change the bean and post a "修改订单" event with the item id. The coupon entry opens
 * coupon selection in mode 3, passing the parent store position given at construction together
 * with the row's own position.
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.car.R;
import com.elvora.car.activity.SelectCouponActivity;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.utils.GlideUtils;
import com.elvora.car.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HandorderGoodsAdapter extends BaseQuickAdapter<GetCartListModel.DataListBean.CartListBean, BaseViewHolder> {

    /**
     * A value of 1 hides the selection icon, matching the hidden store icon in the parent row.
     */
    private int type;
    /**
     * Layout position of the parent store row, sent as "Position" so the coupon screen can locate
     * the store; it stays 0 with the single-argument constructor.
     */
    private int father;
    public HandorderGoodsAdapter(@Nullable List<GetCartListModel.DataListBean.CartListBean> data) {
        super(R.layout.item_goods_yulan,data);
    }
    public HandorderGoodsAdapter(@Nullable List<GetCartListModel.DataListBean.CartListBean> data,int type,int father) {
        super(R.layout.item_goods_yulan,data);
        this.type=type;
        this.father=father;
    }
    @Override
    protected void convert(BaseViewHolder helper, GetCartListModel.DataListBean.CartListBean item) {
        helper.addOnClickListener(R.id.ll_good_select);

        ImageView selectImageView= helper.getView(R.id.good_select);
        TextView tv_goods_details_dialog_num_less =  helper.getView(R.id.tv_goods_details_dialog_num_less);
        TextView tvPrice=helper.getView(R.id.tvPrice);
        TextView tv_goods_details_dialog_num =  helper.getView(R.id.tv_goods_details_dialog_num);
        TextView tv_goods_details_dialog_num_add =  helper.getView(R.id.tv_goods_details_dialog_num_add);
        LinearLayout tv_llcoup= helper.getView(R.id.tv_llcoup);
        TextView tv_coup=helper.getView(R.id.tv_coup);


        if (type==1){
            selectImageView.setVisibility(View.GONE);
        }else{
            selectImageView.setVisibility(View.VISIBLE);
        }
        tv_goods_details_dialog_num_less.setVisibility(View.GONE);
        tv_goods_details_dialog_num_add.setVisibility(View.GONE);
        tv_goods_details_dialog_num.setBackgroundResource(R.color.white);
        tv_goods_details_dialog_num.setText("x"+String.valueOf(item.getNumber()));

        if (item.isGoodsCkeck()) {
            selectImageView.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            selectImageView.setBackgroundResource(R.drawable.yuan_kong);
        }
        tv_goods_details_dialog_num_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrement stops at 1, so quantity never drops below one; each change redraws the
                // line total, e.g. price 12.5 × 3 = 37.5.
                if (item.getNumber() > 1) {
                    item.setNumber(item.getNumber() - 1);
                    tv_goods_details_dialog_num.setText(String.valueOf(item.getNumber()));
                    tvPrice.setText(StringUtils.formatMoney(item.getMemberprice() * item.getNumber()));
                    EventBus.getDefault().post(new MessageEvent("修改订单",item.getId()));
                }
            }
        });
        tv_goods_details_dialog_num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setNumber(item.getNumber() + 1);
                tv_goods_details_dialog_num.setText(String.valueOf(item.getNumber()));
                tvPrice.setText(StringUtils.formatMoney(item.getMemberprice() * (item.getNumber())));
                EventBus.getDefault().post(new MessageEvent("修改订单",item.getId()));
            }
        });

        // "-1" means the item declines a coupon, an empty id shows the generic coupon label, and
        // any other id is treated as a coupon already applied.
        if(item.getUseCoupID().equalsIgnoreCase("-1")){
            tv_coup.setText("不使用优惠券");
        }else if(TextUtils.isEmpty(item.getUseCoupID())){
            tv_coup.setText("优惠券");
        }else{
            tv_coup.setText("已使用");
        }
        tv_llcoup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(mContext, SelectCouponActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("type",3);
                bundle.putInt("Position",father);
                bundle.putInt("Position2",helper.getLayoutPosition());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Shows the unit price only, while the quantity handlers above show unit price × number
        // after a change.
        tvPrice.setText(StringUtils.formatMoney(item.getMemberprice()));
        tv_goods_details_dialog_num.setText(String.valueOf(item.getNumber()));
        RoundedImageView roundedImageView = helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), roundedImageView);
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.rcvService, item.getSkuName().toString());



    }
}
