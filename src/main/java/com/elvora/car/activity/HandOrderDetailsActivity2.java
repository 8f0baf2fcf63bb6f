/*
 * Shows an order preview for cart goods and submits the order. initView reads the store groups
 * passed in the intent, sums the checked item prices and the shipping of every group not set to
 * pickup, shows those sums, binds the groups to the list adapter and loads the user's default
 * address. EventBus events from the address picker and from the adapter then change the address, a
 * group's coupon, shipping or remarks, and recompute the total. Submit posts either a cart order
 * or a single-item order, depending on type, and on success opens the payment screen, broadcasts a
 * cart refresh and closes. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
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
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.adapter.HandorderAdapter2;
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

/**
 * 购物车商品订单预览
 */
public class HandOrderDetailsActivity2 extends BaseTooBarActivity {
    @BindView(R.id.ziti)
    LinearLayout mZiti;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.userPhone)
    TextView mUserPhone;
    @BindView(R.id.address)
    TextView mAddress;
    /**
     * Shown when an address is known; mToShipddress is shown in its place otherwise, and the code
     * always toggles the two together.
     */
    @BindView(R.id.choose_address)
    LinearLayout mChooseAddress;
    @BindView(R.id.to_shipddress)
    TextView mToShipddress;
    @BindView(R.id.orderMoney)
    TextView mOrderMoney;
    @BindView(R.id.sendMoney)
    TextView mSendMoney;
    @BindView(R.id.couponMoney)
    TextView mCouponMoney;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.sendType)
    TextView mSendType;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rec_shopping_cart)
    RecyclerView mRecShoppingCart;

    private List<GetCouponListModel.DataListBean> mDataListBeans;
    /**
     * Delivery labels, rebuilt each time the dialog opens; the dialog's listener reads a label
     * back by the clicked position.
     */
    private List<String> mData;
    /**
     * Delivery code picked in the dialog (2, 3, 1 or 4, as mapped in onClick); the order requests
     * read the send type from each group in mList.
     */
    private String sendType = "2"; //物流的取值
    /**
     * Store groups shared with the adapter; each group carries its cart items, coupon id,
     * discount, send type, shipping and remarks, and the event handlers change them in place.
     */
    private List<GetCartListModel.DataListBean> mList;
    private HandorderAdapter2 mShoppingCartAdapter;
    private SPUserUtils config;
    /**
     * Starts as the sum of checked items only; after any MessageEvent it holds the grand total,
     * with discounts and shipping.
     */
    private double money = 0.0;     //商品总金额
    private double sendMoney = 0.0; //运费总金额
    /**
     * Also selects the submit path: 0 posts saveCartOrder, any other value posts saveOrder.
     */
    private int type;       // 0：购物车下单   1：直接购买
    /**
     * Stays empty until a default address loads or the user picks one, and is sent as is.
     */
    private String addressId = "";

    @Override
    public void initTooBar() {
        setTitle("提交订单");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        config = SPUserUtils.sharedInstance();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type", 0);
            // When extras exist, the loop below needs this list to be present.
            mList = (List<GetCartListModel.DataListBean>) extras.getSerializable("goods");
            //累计运费（到店自取不收运费）和选中商品的金额
            for (GetCartListModel.DataListBean shopGroup :
                    mList) {
                // Send type "1" is pickup, so its group adds no shipping.
                if (!shopGroup.getSendType().equals("1")) {
                    this.sendMoney += shopGroup.getSendMoney();
                }
                for (GetCartListModel.DataListBean.CartListBean cartItem :
                        shopGroup.getCartList()) {
                    // Only checked items count, e.g. price 12.5 with number 2 adds 25.
                    if (cartItem.isGoodsCkeck()) {
                        this.money += cartItem.getMemberprice() * cartItem.getNumber();
                    }
                }
            }
        } else {
            mList = new ArrayList<>();
        }

        mCouponMoney.setText("¥ " + StringUtils.formatMoney(money));
        mSendMoney.setText("¥ " + StringUtils.formatMoney(sendMoney));
        // Goods plus shipping, e.g. 25 + 6 shows 31.
        mMoney.setText(StringUtils.formatMoney(money + sendMoney));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecShoppingCart.setLayoutManager(mLayoutManager);
        mRecShoppingCart.setNestedScrollingEnabled(false);
        // The adapter holds the same list, so mutating mList and calling notifyDataSetChanged
        // redraws the groups.
        mShoppingCartAdapter = new HandorderAdapter2(this, mList, 1);
        mRecShoppingCart.setAdapter(mShoppingCartAdapter);


        getAddressList();

    }


    @Override
    public int setContentViewID() {
        return R.layout.activity_handorder_details2;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Fetches the user's addresses, fills the header from the one marked default, and picks which
     * of the two address views is visible.
     */
    private void getAddressList() {

        // An array lets the anonymous callback set a flag on a local variable that must stay
        // effectively final.
        final boolean[] isHaveDeforeAddress = {false};
        final Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        params.put("cmd", "getAddressList");
        Gson gson = new Gson();
        String json = gson.toJson(params);

        // The request is tagged with this activity, and its JSON command is sent as the "json"
        // form field.
        OkGo.<GetAddressListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetAddressListModel>(this) {

                    @Override
                    public void onSuccess(Response<GetAddressListModel> response) {
                        List<GetAddressListModel.DataListBean> dataList = response.body().getDataList();
                        if (dataList != null) {
                            for (GetAddressListModel.DataListBean address :
                                    dataList) {
                                // If several addresses are marked "1", the last one in the list is
                                // shown.
                                if (address.getIsdefault().equals("1")) {
                                    addressId = address.getId();
                                    mUserName.setText(address.getName());
                                    mUserPhone.setText(address.getPhone());
                                    mAddress.setText(address.getProvince() + address.getCity() + address.getTown() + address.getAddress());
                                    isHaveDeforeAddress[0] = true;
                                }

                            }
                        }
                        // With no default address, the prompt view replaces the address block.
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
     * 保存购物车订单
     */
    private void saveCartOrder() {

        // Builds the cart order: one entry in parmList for each group that has a cart list,
        // holding its store id, coupon, shipping, send type, remarks and item ids.
        JSONObject params = new JSONObject();
        try {
            params.put("cmd", "saveCartOrder");
            params.put("uid", config.getUid());
            params.put("addressId", addressId);
            JSONArray parmList = new JSONArray();
            // Becomes true once any group adds at least one item id; groups with empty item lists
            // leave it false.
            boolean checked = false;
            for (GetCartListModel.DataListBean shopGroup :
                    mList) {
                if (shopGroup.getCartList() != null) {
                    //开始组织参数
                    JSONObject group = new JSONObject();
                    group.put("storeId", shopGroup.getId());

                    // "-1" means no coupon, and then the userCouponId key is left out.
                    if (!shopGroup.getUseCoupID().equals("-1")) {
                        group.put("userCouponId", shopGroup.getUseCoupID());
                    }

                    // Pickup groups always send shipping "0", whatever the group's stored shipping
                    // is.
                    if (shopGroup.getSendType().equals("1")) {
                        group.put("sendMoney", "0");
                    } else {
                        group.put("sendMoney", shopGroup.getSendMoney());
                    }
                    group.put("sendType", shopGroup.getSendType());
                    group.put("remarks", shopGroup.getRemarks());
                    JSONArray ids = new JSONArray();


                    // Every item in the group is sent, whatever its check flag.
                    for (int i = 0; i < shopGroup.getCartList().size(); i++) {
                        ids.put(shopGroup.getCartList().get(i).getId());
                        checked = true;
                    }
                    group.put("ids", ids);
                    parmList.put(group);
                }
            }

            params.put("parmList", parmList);

            // With no item ids the request is never sent; the user only sees a toast.
            if (!checked) {
                this.toast("您还未选择商品 ");
                return;
            }

            Gson gson = new Gson();
            String json = gson.toJson(params);

            // The org.json text of params is sent as the "json" form field.
            OkGo.<SaveOrderModel>post(Api.service)
                    .tag(this)
                    .params("json", params.toString())
                    .execute(new DialogCallback<SaveOrderModel>(this) {
                        @Override
                        public void onSuccess(Response<SaveOrderModel> response) {
                            // Shows the server note, opens payment with the returned order money
                            // and number, tells the cart to refresh, then closes this preview.
                            toast(response.body().getResultNote());
                            PaymentMethodActivity.actionStart(HandOrderDetailsActivity2.this, "订单选择", response.body().getOrderMoney(), response.body().getOrderNum());
                            EventBus.getDefault().post(new MessageEvent("刷新购物车", ""));
                            finish();
                        }

                        @Override
                        public void onError(Response<SaveOrderModel> response) {
                            super.onError(response);
                            // Shows the message of the exception that came with the failed
                            // response.
                            ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * Direct purchase: only the first group and its first cart item are sent, so mList needs at
     * least one group with one item.
     */
    private void saveOrder() {


        Map<String, String> parmList = new HashMap<>();

        parmList.put("cmd", "saveOrder");
        parmList.put("uid", config.getUid());
        parmList.put("addressId", addressId);
        parmList.put("skuId", mList.get(0).getCartList().get(0).getSkuId());
        parmList.put("pid", "");
        // The quantity goes as a string, because all map values are strings.
        parmList.put("number", mList.get(0).getCartList().get(0).getNumber() + "");

        if (!mList.get(0).getUseCoupID().equals("-1")) {
            parmList.put("userCouponId", mList.get(0).getUseCoupID());
        }
        parmList.put("sendType", mList.get(0).getSendType());
        // As in the cart order, pickup sends shipping "0".
        if (mList.get(0).getSendType().equals("1")) {
            parmList.put("sendMoney", "0");
        } else {
            parmList.put("sendMoney", mList.get(0).getSendMoney() + "");
        }
        parmList.put("remarks", mList.get(0).getRemarks());

        Gson gson = new Gson();
        // Gson writes the string map as a flat JSON object.
        String json = gson.toJson(parmList);

        OkGo.<SaveOrderModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<SaveOrderModel>(this) {
                    @Override
                    public void onSuccess(Response<SaveOrderModel> response) {
                        toast(response.body().getResultNote());
                        // Same success path as the cart order, apart from the title passed to the
                        // payment screen.
                        PaymentMethodActivity.actionStart(HandOrderDetailsActivity2.this, "商品详情", response.body().getOrderMoney(), response.body().getOrderNum());
                        EventBus.getDefault().post(new MessageEvent("刷新购物车", ""));
                        finish();
                    }

                    @Override
                    public void onError(Response<SaveOrderModel> response) {
                        super.onError(response);
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }
                });


    }


    @OnClick({R.id.choose_address, R.id.to_shipddress, R.id.btn_submit, R.id.ll_goods_details_select_f})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_address:
            case R.id.to_shipddress:
                // Opens the address list with mode 1; the chosen address comes back through
                // onMessageEvent(EventBusEvents).
                MyAddressActivity.actionStart(this, 1);
                break;
            case R.id.ll_goods_details_select_f:
                // Positions 0 to 3 match the four labels added below.
                mData = new ArrayList<>();
                mData.add("快递");
                mData.add("物流");
                mData.add("到店自取");
                mData.add("送货上门");
                DeliveryTypeDialog deliveryTypeDialog = new DeliveryTypeDialog(mData);
                deliveryTypeDialog.setOnItemClickListener(new DeliveryTypeDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The chosen label is written into mOrderMoney.
                        mOrderMoney.setText(mData.get(position));

                        // Maps the label to its code, e.g. position 2, the third label, sets
                        // sendType to "1".
                        switch (mData.get(position)) {
                            case "快递":
                                sendType = "2";
                                break;
                            case "物流":
                                sendType = "3";
                                break;
                            case "到店自取":
                                sendType = "1";
                                break;
                            case "送货上门":
                                sendType = "4";
                                break;
                        }


                    }
                });
                deliveryTypeDialog.show(getSupportFragmentManager());
                break;
            case R.id.btn_submit:
                // type 0 came from the cart; any other value is a direct purchase.
                if (type == 0) {
                    saveCartOrder();
                } else {
                    saveOrder();
                }
                break;
        }
    }

    /**
     * Handles the address picker's result on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvents events) {
        if (events.getaction().equalsIgnoreCase("选择收货地址")) {
            // The event data is cast straight to an address bean, so that action must carry one.
            GetAddressListModel.DataListBean address = (GetAddressListModel.DataListBean) events.getData();
            addressId = address.getId();
            mUserName.setText(address.getName());
            mUserPhone.setText(address.getPhone());
            mAddress.setText(address.getProvince() + address.getCity() + address.getTown() + address.getAddress());
            mChooseAddress.setVisibility(View.VISIBLE);
            mToShipddress.setVisibility(View.GONE);
        }
    }


    /**
     * Handles adapter events for coupons, shipping and remarks, then recomputes the total for
     * every MessageEvent that reaches the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        //这里是使用某个优惠卷返回的数据userCouponId,position,position2
        if (event.getAction().equalsIgnoreCase("购物车进入订单预览后使用优惠券")) {
            // These guards return before the total is recomputed.
            if (mList == null) {
                return;
            }
            if (mList.get(0) == null) {
                return;
            }
            // position is the group index and data the coupon id; position2 is the discount,
            // stored as a string and read below as tenths.
            mList.get(event.getPosition()).setUseCoupID(event.getData());
            mList.get(event.getPosition()).setUseCoupMoney(event.getPosition2() + "");
            mShoppingCartAdapter.notifyDataSetChanged();

            Logger.d("第" + event.getPosition() + "组\n使用优惠券" + event.getData() + "\n折扣:" + event.getPosition2());
        }


        //拿到运费的返回数据,运费重新计算价格
        if (event.getAction().equalsIgnoreCase("获取运费重新计算价格")) {
            if (mList == null) {
                return;
            }
            if (mList.get(0) == null) {
                return;
            }

            // The group's send type and shipping change only when the new shipping differs from
            // the stored value.
            if (event.getYunFei() != mList.get(event.getPosition()).getSendMoney()) {
                mList.get(event.getPosition()).setSendType(event.getYunFeiType());
                mList.get(event.getPosition()).setSendMoney(event.getYunFei());
                mShoppingCartAdapter.notifyDataSetChanged();
            }

            Logger.d("运费" + event.getYunFei());
        }

        //拿到订单预览买家留言
        if (event.getAction().equalsIgnoreCase("订单预览买家留言内容")) {
            if (mList == null) {
                return;
            }
            if (mList.get(0) == null) {
                return;
            }

            // Remarks are saved on the group and later sent in the order requests.
            mList.get(event.getPosition()).setRemarks(event.getData());
            mShoppingCartAdapter.notifyDataSetChanged();
            Logger.d("订单预览买家留言内容：" + event.getData());
        }

        // Runs for any MessageEvent whose action did not return early, including actions not
        // handled above.
        money = 0.0;
        // 计算合计金额
        for (GetCartListModel.DataListBean shopGroup : mList) {
            double zongMoney = 0.0;

            for (GetCartListModel.DataListBean.CartListBean cartItem :
                    shopGroup.getCartList()) {
                // Unlike initView, every item counts here, checked or not.
                zongMoney = zongMoney + cartItem.getMemberprice() * cartItem.getNumber();
            }
            // A discount of -1 means none; e.g. 25 with discount "8" gives 25 / 10 * 8 = 20.
            if (Double.valueOf(shopGroup.getUseCoupMoney()) != -1) {
                zongMoney = zongMoney / 10 * Double.valueOf(shopGroup.getUseCoupMoney());
            }

            // Pickup adds no shipping; otherwise shipping is added, e.g. 20 + 6 = 26.
            if (shopGroup.getSendType().equals("1")) {
                money += zongMoney;
            } else {
                money = money + zongMoney + shopGroup.getSendMoney();
            }

        }
        // Only the bottom total is refreshed; the goods and shipping views keep their initView
        // values.
        mMoney.setText(StringUtils.formatMoney(money));
    }

}
