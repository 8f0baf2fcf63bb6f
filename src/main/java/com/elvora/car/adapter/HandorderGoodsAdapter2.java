/*
 * Binds each cart line in an order preview list: the selection icon, unit price, quantity, cover,
 * name, SKU name and a coupon label. Tapping the coupon area opens SelectCouponActivity with the
 * parent group index and this row's position, so the chosen coupon can be matched back to this
 * line. The quantity step buttons are hidden on every bind. Their listeners would change the
 * item's number in place, redraw the line total and post a MessageEvent carrying the item id.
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

public class HandorderGoodsAdapter2 extends BaseQuickAdapter<GetCartListModel.DataListBean.CartListBean, BaseViewHolder> {
    /**
     * Mode flag: 1 hides the selection icon. Any other value shows it, including the default 0
     * left by the one-argument constructor.
     */
    private int type ;
    /**
     * Index of the enclosing group row, forwarded to the coupon screen as "Position". It is 0 when
     * the one-argument constructor is used.
     */
    private int father;
    public HandorderGoodsAdapter2(@Nullable List<GetCartListModel.DataListBean.CartListBean> data) {
        super(R.layout.item_goods_yulan2, data);
    }

    public HandorderGoodsAdapter2(@Nullable List<GetCartListModel.DataListBean.CartListBean> data,int type,int father) {
        super(R.layout.item_goods_yulan2, data);
        this.type = type;
        this.father = father;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetCartListModel.DataListBean.CartListBean item) {
        // Taps on the selection area go to the host's child-click listener. convert only draws the
        // checked state it reads from the item.
        helper.addOnClickListener(R.id.ll_good_select);
        final ImageView good_select = (ImageView) helper.getView(R.id.good_select);
        final TextView car_item_minus = (TextView)helper.getView(R.id.tv_goods_details_dialog_num_less);
        final LinearLayout llcoup = (LinearLayout)helper.getView(R.id.tv_llcoup);
        final TextView tv_coup =(TextView)helper.getView(R.id.tv_coup);
        final TextView tvPrice = (TextView) helper.getView(R.id.tvPrice);
        final TextView tv_goods_details_dialog_num = (TextView) helper.getView(R.id.tv_goods_details_dialog_num);
        final TextView car_item_plus = (TextView) helper.getView(R.id.tv_goods_details_dialog_num_add);
        if (type==1){
            good_select.setVisibility(View.GONE);
        }else{
            good_select.setVisibility(View.VISIBLE);
        }

        // The steppers are hidden and the count sits on a white background, so the quantity cannot
        // be changed from this row.
        car_item_minus.setVisibility(View.GONE);
        car_item_plus.setVisibility(View.GONE);
        tv_goods_details_dialog_num.setBackgroundResource(R.color.white);

        if (item.isGoodsCkeck()){
            good_select.setBackgroundResource(R.drawable.yuan_xuanzhong);
        }else{
            good_select.setBackgroundResource(R.drawable.yuan_kong);
        }

        car_item_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number never drops below 1; at 1 the tap does nothing. Example: number 3
                // with memberprice 12.5 becomes number 2, the price shows formatMoney(25.0), and
                // then the event is posted.
                if(item.getNumber() > 1){
                    item.setNumber(item.getNumber() - 1);
                    tv_goods_details_dialog_num.setText(String.valueOf(item.getNumber()));
                    tvPrice.setText(StringUtils.formatMoney(item.getMemberprice() *item.getNumber()));
                    EventBus.getDefault().post(new MessageEvent("修改订单",item.getId()));
                }

            }
        });

        car_item_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper bound. The item itself is changed, so the backing list stays
                // in step without a rebind.
                item.setNumber(item.getNumber() + 1);
                tv_goods_details_dialog_num.setText(String.valueOf(item.getNumber()));
                tvPrice.setText(StringUtils.formatMoney(item.getMemberprice() *item.getNumber()));
                EventBus.getDefault().post(new MessageEvent("修改订单",item.getId()));
            }
        });

        // Coupon id "-1" marks an explicit no-coupon choice, an empty or null id means nothing is
        // chosen yet, and any other id means a coupon is applied. The "-1" test must come first
        // because "-1" is also non-empty.
        if("-1".equalsIgnoreCase(item.getUseCoupID())){
            tv_coup.setText("不使用优惠券");
        } else if(TextUtils.isEmpty(item.getUseCoupID())){
            tv_coup.setText("优惠券");
        }else {
            tv_coup.setText("已使用");
        }

        llcoup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectCouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putInt("Position", father);
                // The position is read at click time, so it follows any moves since binding. The
                // "type" value is fixed at 3 for this caller.
                bundle.putInt("Position2", helper.getLayoutPosition());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // The bound price is the unit member price, not multiplied by the number, and the count
        // carries an "x" prefix.
        tvPrice.setText(StringUtils.formatMoney(item.getMemberprice()));
        tv_goods_details_dialog_num.setText("x" + item.getNumber());

        RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.ivPic);
        GlideUtils.load(mContext, item.getCover(), roundedImageView);
        // getSkuName() must not be null, because toString() is called on it.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.rcvService, item.getSkuName().toString());
    }
}
