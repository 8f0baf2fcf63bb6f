/*
 * Binds one row per shop on the order confirmation screen, where each DataListBean supplies the
 * shop title, its cart lines, a send type, a coupon amount and remarks. onBindViewHolder inflates
 * one child view per cart line through addGoods and sums the line prices. It then asks getFreight
 * for the shipping cost and writes the freight and the coupon-adjusted total back into the same
 * bean. The caller therefore reads freight, shopTotalPrice and remarks from the list it passed in.
 * Taps on the freight label report the row position to the registered OnSendTypeClickListener.
 */
package com.elvora.car.ui.fragment.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.CartListBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.ViewHolder> {

    private OnCouponClickListener onCouponClickListener;
    /**
     * Null until set; the freight click checks for null before calling it.
     */
    private OnSendTypeClickListener onSendTypeClickListener;

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    public void setOnSendTypeClickListener(OnSendTypeClickListener onSendTypeClickListener) {
        this.onSendTypeClickListener = onSendTypeClickListener;
    }

    public interface OnCouponClickListener {
        void OnCouponClick(int position);
    }

    public interface OnSendTypeClickListener {
        void OnSendTypeClick(int position);
    }

    private Context context;
    /**
     * Held by reference, so each bind changes these beans (freight, shopTotalPrice, remarks) in
     * the caller's own list.
     */
    private List<DataListBean> list;


    public ConfirmOrderAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the XML root's layout params apply while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvShopTitle.setText(list.get(position).name);
        double shopTotalPrice = 0;
        double goodsTotalPrice = 0;
        // Holders are recycled, so goods views left by whichever shop used this holder before must
        // be cleared before this shop's lines are added.
        holder.llGoods.removeAllViews();
        int goodsNum = 0;
        for (int i = 0; i < list.get(position).cartList.size(); i++) {
            addGoods(holder.llGoods, list.get(position).cartList.get(i));
            // Both totals accumulate the same memberprice × number result through string
            // round-trips into BigDecimalUtils; only shopTotalPrice later takes freight and
            // coupon.
            shopTotalPrice = BigDecimalUtils.add("" + shopTotalPrice , "" + BigDecimalUtils.multiply( list.get(position).cartList.get(i).memberprice, list.get(position).cartList.get(i).number));
            goodsTotalPrice = BigDecimalUtils.add("" + goodsTotalPrice, "" + BigDecimalUtils.multiply(list.get(position).cartList.get(i).memberprice, list.get(position).cartList.get(i).number));
            // number must parse as an int, or a NumberFormatException escapes the bind.
            goodsNum += Integer.parseInt(list.get(position).cartList.get(i).number);
        }

		// Freight is recomputed from the current sendType on every bind and stored on the bean, so
		// a changed send type shows after the row is rebound.
		list.get(position).freight = getFreight(list.get(position));
        // Null or zero freight is not added to the total, and the label depends only on sendType:
        // null shows the 请选择 prompt, "1" shows 提付, and "2" or "3" show the combined-settlement
        // label with the freight value. Any other code leaves the label text unchanged.
        if (list.get(position).freight==null||BigDecimalUtils.compare(list.get(position).freight, "0")==0) {
            if (list.get(position).sendType==null) {
                holder.tvFreight.setText("请选择");
            }else switch (list.get(position).sendType){
                case "1":


                    holder.tvFreight.setText("提付");
                    break;
                case "2":


                    holder.tvFreight.setText("货款一块结算(" + list.get(position).freight + ")");
                    break;
                case "3":


                    holder.tvFreight.setText("货款一块结算(" + list.get(position).freight+")");
                    break;
            }
        }else {
            // Non-zero freight is added to the shop total but not to goodsTotalPrice; for example,
            // goods of 30 with freight 6.0 give a shop total of 36.
            shopTotalPrice = BigDecimalUtils.add("" + shopTotalPrice, list.get(position).freight);
            holder.tvFreight.setText("货款一块结算(" + list.get(position).freight+")");
        }

        // couponMoney must be a numeric string, since it also goes to the BigDecimal constructor;
        // for example, a coupon of "5" on a total of 36 leaves 31.
        if (BigDecimalUtils.compare(list.get(position).couponMoney, "0") > 0) {
            shopTotalPrice = new BigDecimal("" + shopTotalPrice).subtract(new BigDecimal(list.get(position).couponMoney)).doubleValue();
            holder.tvCoupon.setText("-¥" + list.get(position).couponMoney);
        }
        // Stored as a string on the bean for the caller, whereas goodsTotalPrice only reaches the
        // label.
        list.get(position).shopTotalPrice=new BigDecimal(""+shopTotalPrice).toString();
        holder.tvShopTotalPrice.setText("商品总金额：￥" + new BigDecimal(""+goodsTotalPrice).toString());
        holder.tvAllGoods.setText("" + goodsNum);


        holder.tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.tvFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendTypeClickListener != null) {
                    // Reports the position captured when this row was bound.
                    onSendTypeClickListener.OnSendTypeClick(position);
                }
            }
        });

        // The previous watcher must come off before setText, or setting this row's remarks on a
        // recycled EditText would fire it and copy this text into another shop's bean.
        if (holder.remarksWatcher != null) {
            holder.etRemarks.removeTextChangedListener(holder.remarksWatcher);
        }
        holder.etRemarks.setText(list.get(position).remarks);
        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change copies the whole current text into the bean for the position
                // captured when this watcher was created.
                list.get(position).remarks = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etRemarks.addTextChangedListener(holder.remarksWatcher);

    }

    /**
     * Returns freight as the string form of a double, such as "0.0". A null sendType or sendType
     * "1" gives zero. Any other code sums number × sendMoney per cart line, so 2 units at 3 plus 1
     * unit at 4 give "10.0".
     */
    private String getFreight(DataListBean shopBean) {
        double totalFreight = 0;
        List<CartListBean> cartListBeans = shopBean.cartList;
        if (shopBean.sendType==null)return totalFreight+"";

        if (!shopBean.sendType.equals("1")) {
            for (int i = 0; i < cartListBeans.size(); i++) {
                totalFreight += BigDecimalUtils.multiply(cartListBeans.get(i).number ,cartListBeans.get(i).sendMoney);
            }
        }
        return totalFreight+"";
    }

    private void addGoods(LinearLayout group, CartListBean cartListBean) {
        // Inflated with a null parent, so addView gives it the LinearLayout's default layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_confirm_order, null);
        TextView tvTitle = view.findViewById(R.id.tvProductName);
        RoundedImageView ivImage = view.findViewById(R.id.ivPicture);
        TextView tvSkuName = view.findViewById(R.id.tvSpecificationsName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvQty = view.findViewById(R.id.tvNum);

        PicassoUtil.setImag(context, cartListBean.cover, ivImage);
        tvTitle.setText(cartListBean.name);
        // skuName is dereferenced, so a null skuName throws here.
        tvSkuName.setText(cartListBean.skuName.toString());
        tvPrice.setText("¥" + cartListBean.memberprice);
        tvQty.setText("x " + cartListBean.number);

        group.addView(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvShopTitle)
        TextView tvShopTitle;
        @BindView(R.id.llGoods)
        LinearLayout llGoods;
        @BindView(R.id.tvShopTotalPrice)
        TextView tvShopTotalPrice;
        @BindView(R.id.tvAllGoods)
        TextView tvAllGoods;
        @BindView(R.id.tvFreight)
        TextView tvFreight;
        @BindView(R.id.tvCoupon)
        TextView tvCoupon;
        @BindView(R.id.etRemarks)
        EditText etRemarks;
        /**
         * Tracks the watcher currently attached to etRemarks so the next bind can detach it; null
         * until the first bind.
         */
        TextWatcher remarksWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields once per holder, and later binds reuse them.
            ButterKnife.bind(this, itemView);
        }
    }
}
