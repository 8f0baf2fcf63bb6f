/*
 * Renders the store-level rows of an order preview, one row per store with its delivery method,
 * shipping fee, coupon, buyer remark, select-all icon and a nested list of that store's goods.
 * Each bind reads the row's DataListBean, shows its current send type and fee, and for any send
 * type other than "1" asks the server for a fresh fee through getSendMoney. Delivery choices, fee
 * replies and remark edits are written back into the bean and also posted on the default EventBus
 * with the row's layout position, so that the screen listening there can recompute totals. Goods
 * selection changes reach the registered onGoodsItemClickListener as (store position, goods
 * position or -1, checked).
 */
package com.elvora.car.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.elvora.car.R;
import com.elvora.car.activity.HandOrderDetailsActivity2;
import com.elvora.car.activity.SelectCouponActivity;
import com.elvora.car.dialog.DeliveryTypeDialog;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.homepage.activity.GoodsDetailsActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.model.SendMoneyModel;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over store rows; the two-argument constructor leaves type at 0 and the activity null,
 * while the three-argument one supplies both.
 */
public class HandorderAdapter2 extends BaseQuickAdapter<GetCartListModel.DataListBean, BaseViewHolder> {

    /**
     * Host screen whose support FragmentManager is used to show the delivery-type dialog.
     */
    private HandOrderDetailsActivity2 mactivity;
    private onGoodsItemClickListener onItemClickListener;
    /**
     * A value of 1 hides the store select-all icon and the coupon label; it is also passed on to
     * each nested goods adapter.
     */
    private int type;
    public HandorderAdapter2(@Nullable List<GetCartListModel.DataListBean> data) {
        super(R.layout.item_shopping_cart2,data);
    }
    public HandorderAdapter2(HandOrderDetailsActivity2 activity, @Nullable List<GetCartListModel.DataListBean> data,int type) {
        super(R.layout.item_shopping_cart2,data);
        this.type=type;
        this.mactivity=activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, GetCartListModel.DataListBean item) {
        helper.addOnClickListener(R.id.shop_click);
        helper.setText(R.id.tvTitle, item.getName());
        EditText editText = helper.getView(R.id.edit_text);
        TextView orderMoney =  helper.getView(R.id.orderMoney);
        TextView couponMoney =  helper.getView(R.id.couponMoney);
        LinearLayout tv_llcoup= helper.getView(R.id.tv_llcoup);
        TextView tv_coup=helper.getView(R.id.tv_coup);
        TextView sendMoney=helper.getView(R.id.sendMoney);
        String sendType = item.getSendType();
        double totalprice = 0;
        // Send types "1" to "4" map to the four delivery labels; "1" (self pickup) forces the
        // stored fee to 0, while the others first show whatever fee the bean already holds. Any
        // other value leaves both TextViews as the recycled view last showed them.
        switch (sendType){
            case "1":
                orderMoney.setText("到店自取");
                item.setSendMoney(0d);
                sendMoney.setText("¥"+"0");
                break;
            case "2":
                orderMoney.setText("快递");
                sendMoney.setText("¥"+item.getSendMoney());
                break;
            case "3":
                orderMoney.setText("物流");
                sendMoney.setText("¥"+item.getSendMoney());
                break;
            case "4":
                orderMoney.setText("送货上门");
                sendMoney.setText("¥"+item.getSendMoney());
                break;
        }
        // Every non-pickup row with a store id triggers a network fee lookup on each bind, and
        // that lookup later overwrites the fee text and bean value.
        if(!item.getSendType().equals("1")){
        if(!TextUtils.isEmpty(item.getId())){
            getSendMoney(item.getId(),sendMoney,item,helper.getLayoutPosition());
        }
        }
        tv_llcoup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens coupon selection in mode 4 for the whole store, passing the store id, the
                // undiscounted goods total, the row position under both keys, and the entire
                // adapter list.
                Intent intent= new Intent(mContext, SelectCouponActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("type",4);
                bundle.putString("storeId",item.getId());

                double price=0;
                // Sums memberprice × number over the store's cart lines, e.g. 15.5 × 2 + 10 × 1 =
                // 41.
                for (GetCartListModel.DataListBean.CartListBean priceBean : item.getCartList()) {
                    price=price+priceBean.getMemberprice()*priceBean.getNumber();
                }

                bundle.putDouble("money",price);
                bundle.putInt("Position",helper.getLayoutPosition());
                bundle.putInt("Position2",helper.getLayoutPosition());
                // The cast requires the adapter's backing list to be Serializable for the extras
                // to be accepted.
                bundle.putSerializable("allData", (Serializable) getData());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // A coupon id of "-1" means no coupon is used; otherwise a coupon money of "-1" shows
        // nothing, and any other value is shown as a discount rate followed by "折".
        if(item.getUseCoupID().equalsIgnoreCase("-1")){
            tv_coup.setText("不使用优惠券");
        }else{
            if (item.getUseCoupMoney().equalsIgnoreCase("-1")){
                tv_coup.setText("");
            }else {
                tv_coup.setText(item.getUseCoupMoney()+"折");
            }
        }
        helper.getView(R.id.ll_goods_details_select_f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> mData = new ArrayList<>();
                mData.add("快递");
                mData.add("物流");
                mData.add("到店自取");
                mData.add("送货上门");
                DeliveryTypeDialog dialog = new DeliveryTypeDialog(mData);
                dialog.setOnItemClickListener(new DeliveryTypeDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        orderMoney.setText(mData.get(position));
                        switch (mData.get(position)){
                            case "到店自取":
                                // Pickup needs no server call, so it posts the recalculation event
                                // itself with fee 0 and type "1"; the other three choices leave
                                // that event to the getSendMoney callback.
                                item.setSendType("1");
                                item.setSendMoney(0d);
                                sendMoney.setText("¥"+"0");
                                //输出到购物车界面 重新计算价格
                                MessageEvent event2 = new MessageEvent();
                                event2.setAction("获取运费重新计算价格");
                                event2.setYunFei(0d);
                                event2.setYunFeiType("1");
                                event2.setPosition(helper.getLayoutPosition());
                                EventBus.getDefault().post(event2);
                                break;
                            case "快递":
                                item.setSendType("2");
                                if(!TextUtils.isEmpty(item.getId())){
                                    getSendMoney(item.getId(),sendMoney,item,helper.getLayoutPosition());
                                }
                                break;
                            case "物流":
                                item.setSendType("3");
                                if(!TextUtils.isEmpty(item.getId())){
                                    getSendMoney(item.getId(),sendMoney,item,helper.getLayoutPosition());
                                }
                                break;
                            case "送货上门":
                                item.setSendType("4");
                                if(!TextUtils.isEmpty(item.getId())){
                                    getSendMoney(item.getId(),sendMoney,item,helper.getLayoutPosition());
                                }
                                break;
                        }
                    }
                });
                dialog.show(mactivity.getSupportFragmentManager());
            }
        });



        // Recomputed on every bind from the bean's cart lines, so changes to quantity or price
        // show up once the row is rebound.
        for (GetCartListModel.DataListBean.CartListBean cartListBean : item.getCartList()) {
            totalprice = totalprice + cartListBean.getMemberprice()*cartListBean.getNumber();
        }
        // A coupon money of -1 means no discount; otherwise the value is read as a rate in tenths,
        // e.g. total 200 with "8" gives 200 / 10 × 8 = 160.
        if(Double.valueOf(item.getUseCoupMoney())==-1){
            couponMoney.setText("¥"+ StringUtils.formatMoney(totalprice));
        }else {
            couponMoney.setText("¥"+StringUtils.formatMoney(totalprice/10*Double.valueOf(item.getUseCoupMoney())));
        }
        // The EditText is recycled with its view, so the watcher from an earlier bind is kept in
        // the view's tag and removed here; otherwise edits would keep writing into a previous
        // row's bean and posting events for that row too.
        if (editText.getTag(R.id.edit_text) instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.edit_text));
        }
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the remark in the bean and also posts it with the current layout
                // position, so the listener can match it to the right store.
                item.setRemarks(editable.toString());
                MessageEvent event = new MessageEvent();
                event.setAction("订单预览买家留言内容");
                event.setData(editable.toString());
                event.setPosition(helper.getLayoutPosition());
                EventBus.getDefault().post(event);
            }
        };
        editText.addTextChangedListener(remarkWatcher);
        editText.setTag(R.id.edit_text, remarkWatcher);
        ImageView mCheckBox = helper.getView(R.id.dian_all);
        TextView coupon=helper.getView(R.id.coupon);
        // Also runs on every bind, so recycled views never keep the visibility state of a row that
        // had a different type.
        if (type==1){
            mCheckBox.setVisibility(View.GONE);
            coupon.setVisibility(View.GONE);
        }else{
            mCheckBox.setVisibility(View.VISIBLE);
            coupon.setVisibility(View.VISIBLE);
        }
        if (item.isDianCkeck()) {
            mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
        } else {
            mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
        }
        RecyclerView rec = helper.getView(R.id.rec_shopping_cart_goods);
        rec.setLayoutManager(new LinearLayoutManager(mContext));
        // A new goods adapter is built on every bind over this store's cart list, with the store's
        // position passed on for its coupon requests.
        HandorderGoodsAdapter2 mAdapter = new HandorderGoodsAdapter2(item.getCartList(),type,helper.getLayoutPosition());
        // Disabling nested scrolling lets the outer list handle all scrolling while the inner list
        // is laid out at full height.
        rec.setNestedScrollingEnabled(false);
        rec.setAdapter(mAdapter);
        // A one-element array lets the anonymous listeners below share and change the same flag.
        // It starts false on every bind whatever isDianCkeck holds, so the first tap on the icon
        // always selects all.
        final boolean[] isAllChecked = new boolean[1];
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllChecked[0] =  !isAllChecked[0];
                if (isAllChecked[0]) {
                    mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
                } else {
                    mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
                }
                // Marks every cart line of this store with the new state; the goods adapter was
                // built from this store's cart list, so notifyDataSetChanged below redraws those
                // lines.
                for (int i = 0; i < getData().get(helper.getLayoutPosition()).getCartList().size(); i++) {
                    getData().get(helper.getLayoutPosition()).getCartList().get(i).setGoodsCkeck(isAllChecked[0]);
                }
                if (onItemClickListener != null) {
                    // A goods position of -1 tells the listener that the whole store was toggled
                    // rather than a single item.
                    onItemClickListener.onItemClick(helper.getLayoutPosition(), -1, isAllChecked[0]);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens goods details for the tapped line, with its goods id passed under "id".
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getData().get(position).getGoodsId());
                intent.putExtras(bundle);
                mContext.startActivity(intent,bundle);
            }
        });


        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_good_select:
                        // Flips only the tapped line and redraws just that row before notifying
                        // the listener with the store and goods positions.
                        mAdapter.getData().get(position).setGoodsCkeck(!mAdapter.getData().get(position).isGoodsCkeck());
                        mAdapter.notifyItemChanged(position);
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(helper.getLayoutPosition(), position, mAdapter.getData().get(position).isGoodsCkeck());
                        }
                        // Sets the flag true while every line checked so far is selected and stops
                        // at the first unselected one. With an empty cart list the loop does not
                        // run and the flag keeps its earlier value.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (!mAdapter.getData().get(i).isGoodsCkeck()) {
                                isAllChecked[0] = false;
                                break;
                            } else {
                                isAllChecked[0] = true;
                            }
                        }
                        if (isAllChecked[0]) {
                            mCheckBox.setBackgroundResource(R.drawable.yuan_xuanzhong);
                        } else {
                            mCheckBox.setBackgroundResource(R.drawable.yuan_kong);
                        }
                        break;
                }
            }
        });

    }


    /**
     * Callback for selection changes: the store row position, the goods position or -1 for the
     * whole store, and the new checked state.
     */
    public interface onGoodsItemClickListener {
        void onItemClick(int faPosition, int position, boolean isCheck);
    }

    public void setGoodsOnItemClickListener(onGoodsItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Posts {"cmd":"getSendMoney","storeId":…} as Gson JSON in the "json" form field to
     * Api.service. The request is tagged with this adapter, so OkGo can cancel it by that tag.
     */
    private void getSendMoney(String storeId, TextView textView,GetCartListModel.DataListBean item,int position) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "getSendMoney");
        map.put("storeId", storeId);
        String json = new Gson().toJson(map);
        OkGo.<SendMoneyModel>post(Api.service).tag(this).params("json", json).execute(new DialogCallback<SendMoneyModel>() {
            @Override
            public void onSuccess(Response<SendMoneyModel> response) {
                // The reply updates the given TextView with the bare number and no "¥" prefix,
                // stores the fee in the bean, and posts the recalculation event. The event carries
                // the position captured when the request was made and the bean's send type at
                // reply time.
                double sendMoney = response.body().getSendMoney();
                textView.setText(""+sendMoney);
                item.setSendMoney(sendMoney);
                //输出到购物车界面 重新计算价格
                MessageEvent event = new MessageEvent();
                event.setAction("获取运费重新计算价格");
                event.setYunFei(sendMoney);
                event.setYunFeiType(item.getSendType());
                event.setPosition(position);
                EventBus.getDefault().post(event);
            }
        });
    }


}
