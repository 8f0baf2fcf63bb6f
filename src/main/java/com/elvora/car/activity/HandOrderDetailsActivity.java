/*
 * Shows the checkout screen for the cart groups passed in the launching intent, and submits them
 * as an order. On start it adds up the checked items' member prices and each store's delivery fee,
 * shows the totals and the item list, and fetches the user's default address. EventBus events
 * update the address and per-item coupons while the screen is open. The delivery dialog sets the
 * send type code. Submit posts either a multi-store cart order or a single-item order, depending
 * on the "type" extra, then opens the payment screen and closes.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.adapter.HandorderAdapter;
import com.elvora.car.dialog.DeliveryTypeDialog;
import com.elvora.car.eventbus.EventBusEvents;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetAddressListModel;
import com.elvora.car.model.GetCartListModel;
import com.elvora.car.model.GetCouponListModel;
import com.elvora.car.model.SaveOrderModel;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HandOrderDetailsActivity extends BaseTooBarActivity {


    @BindView(R.id.sendType)
    TextView mSendType;
    @BindView(R.id.orderMoney)
    TextView mOrderMoney;
    @BindView(R.id.couponMoney)
    TextView mCouponMoney;
    @BindView(R.id.sendMoney)
    TextView mSendMoney;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.rec_shopping_cart)
    RecyclerView mRecShoppingCart;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.ziti)
    LinearLayout mZiti;
    /**
     * Cart groups, one per store, from the "goods" extra; the adapter holds this same list, so
     * changes made here show up after a refresh.
     */
    private List<GetCartListModel.DataListBean> mList;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.userPhone)
    TextView mUserPhone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.choose_address)
    LinearLayout mChooseAddress;
    @BindView(R.id.to_shipddress)
    TextView mToShipddress;
    /**
     * Delivery labels, rebuilt each time the dialog opens; a label's index is the position the
     * dialog reports back.
     */
    private List<String> mData;
    private HandorderAdapter mShoppingCartAdapter;

    @Override
    public int setContentViewID() {
        return R.layout.activity_handorder_details;
    }

    /**
     * Undoes the registration made in initView, so events no longer reach this activity once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initTooBar() {
        setTitle("提交订单");
    }

    /**
     * Delivery code sent to the server as is: 1 pickup, 2 express, 3 logistics, 4 home delivery.
     * It starts as express to match the first dialog option.
     */
    private String sendType="2";//1自取2快递3物流4送货上门
    /**
     * Subtotal of the checked items, built once in initView.
     */
    private double money=0;
    /**
     * Sum of every group's delivery fee, whether or not the group has checked items.
     */
    private double sendMoney=0;
    /**
     * Stays empty until a default or chosen address arrives, and is sent empty otherwise.
     */
    private String addressId="";
    private SPUserUtils config;
    /**
     * 0 (the default when the extra is absent) submits through saveCartOrder; any other value
     * submits through saveOrder.
     */
    private int type;
    private List<GetCouponListModel.DataListBean> mDataListBeans;

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type", 0);
            mList = (List<GetCartListModel.DataListBean>) extras.getSerializable("goods");

            // Example: a group with sendMoney 5, one checked item at price 10 × 2 and one
            // unchecked item, gives money 20, sendMoney 5 and a total of 25.
            for (GetCartListModel.DataListBean dataListBean:mList){
                sendMoney=sendMoney+dataListBean.getSendMoney();
                for (GetCartListModel.DataListBean.CartListBean cartListBean:dataListBean.getCartList()){
                    if (cartListBean.isGoodsCkeck()){
                        money=money+(cartListBean.getMemberprice()*cartListBean.getNumber());
                    }
                }
            }
        } else {
            mList = new ArrayList<>();

        }

        // The coupon-labelled view shows the goods subtotal; no coupon amount is subtracted here.
        mCouponMoney.setText("¥ "+StringUtils.formatMoney(money));
        mSendMoney.setText("¥ "+StringUtils.formatMoney(sendMoney));
        // The total has no currency prefix, because saveOrder later passes this text to the
        // payment screen as the amount.
        mMoney.setText(StringUtils.formatMoney(money+sendMoney));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecShoppingCart.setLayoutManager(manager);
        mRecShoppingCart.setNestedScrollingEnabled(false);
        mShoppingCartAdapter = new HandorderAdapter(mList, 1);
        mRecShoppingCart.setAdapter(mShoppingCartAdapter);
        getAddressList();

    }

    private void getAddressList() {
        // A one-element array lets the anonymous callback change the flag, since a captured local
        // must be effectively final.
        final boolean[] isHaveDeforeAddress = {false};
        Map<String, String> map = new HashMap<>();
        map.put("uid", config.getUid());
        map.put("cmd","getAddressList");
        String json = new Gson().toJson(map);
        // The request body is a single "json" form parameter holding the Gson-serialised map,
        // tagged with this activity.
        OkGo.<GetAddressListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetAddressListModel>(this) {
                    @Override
                    public void onSuccess(Response<GetAddressListModel> response) {
                        List<GetAddressListModel.DataListBean> dataList = response.body().getDataList();
                        if (dataList != null) {
                            for (GetAddressListModel.DataListBean dataListBean : dataList) {
                                // The loop does not break, so if several addresses are flagged
                                // default, the last one wins.
                                if (dataListBean.getIsdefault().equals("1")) {
                                    addressId=dataListBean.getId();
                                    mUserName.setText(dataListBean.getName());
                                    mUserPhone.setText(dataListBean.getPhone());
                                    mAddress.setText(dataListBean.getAddress());
                                    isHaveDeforeAddress[0] = true;
                                }
                            }
                        }
                        // Shows the address block when a default was found, otherwise shows the
                        // prompt that opens the address list.
                        if (isHaveDeforeAddress[0]) {
                            mChooseAddress.setVisibility(View.VISIBLE);
                            mToShipddress.setVisibility(View.GONE);
                        } else {
                            mChooseAddress.setVisibility(View.GONE);
                            mToShipddress.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    /**
     * Builds one parmList entry per store that has at least one checked item, each carrying its
     * coupon, delivery code, fee, the shared remark and the checked cart item ids.
     */
    private void saveCartOrder() {
        JSONObject json=new JSONObject();

        try {
            json.put("cmd", "saveCartOrder");
            json.put("uid", config.getUid());
            json.put("addressId", addressId);
            JSONArray parmList=new JSONArray();
            // Becomes true once any checked item is found; if it stays false, no request is sent.
            boolean isOk=false;
            for(GetCartListModel.DataListBean dataListBean:mList){
                if (dataListBean.getCartList() != null) {
                    JSONObject storeObject=new JSONObject();
                    storeObject.put("storeId", dataListBean.getId());
                    storeObject.put("userCouponId", dataListBean.getUseCoupID());
                    storeObject.put("sendType", sendType);
                    storeObject.put("sendMoney", dataListBean.getSendMoney());
                    // The same remark text goes to every store entry.
                    storeObject.put("remarks", mEditText.getText().toString());
                    JSONArray idArray=new JSONArray();
                    for (int j = 0; j < dataListBean.getCartList().size(); j++) {
                        if (!dataListBean.getCartList().get(j).isGoodsCkeck()) {
                            continue;
                        }
                        idArray.put(dataListBean.getCartList().get(j).getId());
                        isOk=true;
                    }
                    storeObject.put("ids", idArray);
                    // Stores with no checked items are left out, though their ids array was still
                    // built.
                    if (idArray.length() > 0) {
                        parmList.put(storeObject);
                    }
                }
            }
            json.put("parmList", parmList);
            if (isOk){
                new Gson().toJson(json);
                OkGo.<SaveOrderModel>post(Api.service)
                        .tag(this)
                        .params("json", json.toString())
                        .execute(new DialogCallback<SaveOrderModel>(this){
                            @Override
                            public void onSuccess(Response<SaveOrderModel> response) {
                                // The payment screen gets the amount the server returned, not the
                                // on-screen total.
                                PaymentMethodActivity.actionStart(HandOrderDetailsActivity.this, "订单选择",response.body().getOrderMoney(),response.body().getOrderNum());
                                finish();
                            }
                        });
            }else{
                toast("您还未选择商品 ");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Orders only the first item of the first group, so the list must hold at least one group with
     * at least one item, or the index lookups throw.
     */
    private void saveOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd",  "saveOrder");
        map.put("uid", config.getUid());
        map.put("addressId", addressId);
        map.put("skuId", mList.get(0).getCartList().get(0).getSkuId());
        map.put("pid", "");
        map.put("number", mList.get(0).getCartList().get(0).getNumber()+"");
        // The coupon is read from that cart item, where the coupon event stores it.
        map.put("userCouponId", mList.get(0).getCartList().get(0).getUseCoupID());
        map.put("sendType", sendType);
        // The double is turned into text such as "5.0".
        map.put("sendMoney", sendMoney+"");
        map.put("remarks", mEditText.getText().toString());
        String json = new Gson().toJson(map);
        OkGo.<SaveOrderModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<SaveOrderModel>(this){
                    @Override
                    public void onSuccess(Response<SaveOrderModel> response) {
                        // Unlike saveCartOrder, the amount passed on is the displayed total text.
                        PaymentMethodActivity.actionStart(HandOrderDetailsActivity.this, "商品详情",mMoney.getText().toString(),response.body().getOrderNum());
                        finish();
                    }
                });
    }

    /**
     * One handler serves the submit button, both address views and the delivery selector.
     */
    @OnClick({R.id.btn_submit, R.id.to_shipddress, R.id.choose_address, R.id.ll_goods_details_select_f})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_details_select_f:
                // The label order sets the positions: 0 express, 1 logistics, 2 pickup, 3 home
                // delivery.
                mData = new ArrayList<>();
                mData.add("快递");
                mData.add("物流");
                mData.add("到店自取");
                mData.add("送货上门");
                DeliveryTypeDialog dialog = new DeliveryTypeDialog(mData);
                dialog.setOnItemClickListener(new DeliveryTypeDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The order-money view is reused to show the chosen delivery label.
                        mOrderMoney.setText(mData.get(position));
                        // Maps the label back to the server code; for example, position 2 ("到店自取")
                        // sets sendType to "1".
                        switch (mData.get(position)) {

                            case "到店自取":
                                sendType="1";
                                break;
                            case "快递":
                                sendType="2";
                                break;
                            case "物流":
                                sendType="3";
                                break;
                            case "送货上门":
                                sendType="4";
                                break;
                        }

                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.to_shipddress:
                // The chosen address comes back through the EventBusEvents handler below, not as
                // an activity result.
                MyAddressActivity.actionStart(HandOrderDetailsActivity.this,1);

                break;
            case R.id.choose_address:
                // Tapping an address that is already shown does nothing.
                break;
            case R.id.btn_submit:
                if (type==0) {
                    this.saveCartOrder();
                } else {
                    this.saveOrder();
                }

                break;
        }
    }

    /**
     * Runs on the main thread so the handler can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvents event) {
        // Only the address-selection action is handled; its data must be an address bean for the
        // cast to work.
        if (event.getaction().equalsIgnoreCase("选择收货地址")) {
            GetAddressListModel.DataListBean data = (GetAddressListModel.DataListBean) event.getData();
            addressId=data.getId();
            mUserName.setText(data.getName());
            mUserPhone.setText(data.getPhone());
            mAddress.setText(data.getAddress());
            mChooseAddress.setVisibility(View.VISIBLE);
            mToShipddress.setVisibility(View.GONE);

        }
    }
    /**
     * 用户使用优惠券
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
         // The guards check only a null list and a null first group; the event's positions are
         // used as indexes without bounds checks.
         if (event.getAction().equalsIgnoreCase("使用优惠券")) {
             if (mList==null){
                 return;
             }
             if (mList.get(0)==null){
                 return;
             }
            // position picks the group and position2, cast to int, picks the item; the coupon id
            // is stored on that cart item.
            mList.get(event.getPosition()).getCartList().get((int) event.getPosition2()).setUseCoupID(event.getData());
            // The discount value is turned into a string before it is stored as the item's coupon
            // money.
            mList.get(event.getPosition()).getCartList().get((int) event.getPosition2()).setUseCoupMoney(event.getDazhe()+"");
            // Redraws the list so the adapter shows the updated coupon fields; the totals shown at
            // the top are not recalculated.
            mShoppingCartAdapter.notifyDataSetChanged();
             Logger.d("第" + event.getPosition()+"组第" + event.getPosition2() + "个商品使用优惠券" + event.getData());
         }
    }
}
