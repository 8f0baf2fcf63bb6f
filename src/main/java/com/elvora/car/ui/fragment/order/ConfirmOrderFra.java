/*
 * Builds the order confirmation screen from cart or single-goods data passed in the arguments. It
 * keeps only the selected items, grouped by shop, and shows them with a delivery choice for each
 * shop. Coupon savings are computed once. Each delivery choice rewrites that shop's freight, and
 * refreshMoney then recomputes every shop total and the grand total in the shared shop beans the
 * adapter reads. The default address is loaded from the server and can be replaced through the
 * address list screen. Submitting posts a single order when a tag argument was given and a cart
 * order otherwise, then opens the payment screen and closes this one.
 */
package com.elvora.car.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.CartListBean;
import com.elvora.car.bean.ConfirmOrderSkuBean;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.IdsBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.SubmitCartShopsBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.dialog.DeliveryTypeDialog;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.address.AddressListFra;
import com.elvora.car.ui.fragment.order.adapter.ConfirmOrderAdapter;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.StringUtil;
import com.elvora.car.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ConfirmOrderFra extends TitleFragment implements View.OnClickListener{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvTotalGoods)
    TextView tvTotalGoods;
    Unbinder unbinder;
    /**
     * Holds the shops that still have at least one selected item after filtering. The adapter
     * shares this list, so changes made here appear after notifyDataSetChanged.
     */
    private List<DataListBean> shopList;
    ConfirmOrderAdapter adapter;
    ResultBean resultBean;//购物车传来的数据
    /**
     * Only tested for null: non-null routes submission to addOrder, and null routes it to
     * submitCart.
     */
    private String tag;
    /**
     * Rebuilt each time the delivery dialog opens; it holds the dialog's two options.
     */
    private List<DataListBean> mData;
    /**
     * Stays null until a default address is found or one is picked, and submission is refused
     * while it is null.
     */
    private String addrId;
    /**
     * Replaced by the "isZhi" argument in initView, then sent as goodsType and passed to the
     * payment screen as its type.
     */
    private String isZhi="0";
    private int selectPosition=0;
    @Override
    public String getTitleName() {
        return "提交订单";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_confirm, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        shopList = new ArrayList<>();
        // Registered here so onEvent can close the screen when payment succeeds.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_PaySuccess);
        resultBean = (ResultBean) getArguments().getSerializable("bean");
        tag = getArguments().getString("tag");
        isZhi = getArguments().getString("isZhi");
        if (resultBean != null) {
            // Removing an unselected item shifts later items left, so j is stepped back to recheck
            // the same index. For example, with [selected, unselected, unselected], removing index
            // 1 moves the old index 2 to index 1, which is checked again. A shop with no selected
            // item is not added to shopList.
            for (int i = 0; i < resultBean.dataList.size(); i++) {
                boolean isHaveGoods = false;
                for (int j = 0; j < resultBean.dataList.get(i).cartList.size(); j++) {
                    if (resultBean.dataList.get(i).cartList.get(j).isSelect) {
                        isHaveGoods = true;
                    }
                    if (!resultBean.dataList.get(i).cartList.get(j).isSelect) {
                        resultBean.dataList.get(i).cartList.remove(j);
                        j--;
                    }
                }
                if (isHaveGoods) {
                    shopList.add(resultBean.dataList.get(i));
                }
            }
        }
        // Coupon amounts must be set before the first refreshMoney, because refreshMoney subtracts
        // them from each shop total.
        setCouponMoney(shopList);
        adapter = new ConfirmOrderAdapter(mContext, shopList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnCouponClickListener(new ConfirmOrderAdapter.OnCouponClickListener() {
            @Override
            public void OnCouponClick(int position) {

            }
        });
        adapter.setOnSendTypeClickListener(new ConfirmOrderAdapter.OnSendTypeClickListener() {
            @Override
            public void OnSendTypeClick(int position) {
                // The second option previews the shop's full freight from getFreight; the first
                // carries an empty amount.
                mData = new ArrayList<>();
                DataListBean dataListBean1 = new DataListBean();
                dataListBean1.name = "提付";
                dataListBean1.money = "";
                DataListBean dataListBean2 = new DataListBean();
                dataListBean2.name = "货款一块结算";
                dataListBean2.money = getFreight(shopList.get(position));
                mData.add(dataListBean1);
                mData.add(dataListBean2);
                DeliveryTypeDialog mDialog = new DeliveryTypeDialog(mData);
                mDialog.setOnItemClickListener(new DeliveryTypeDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Option 0 sets sendType "1", which getRealFreight treats as no freight.
                        // Option 1 sets "3" when the shop's isZhi is "1" and "2" otherwise, and
                        // both charge the full freight.
                        switch (pos) {
                            case 0:
                                shopList.get(position).sendType = "1";
                                break;
                            case 1:
                                if (shopList.get(position).isZhi.equals("1")) {
                                    shopList.get(position).sendType = "3";
                                } else {
                                    shopList.get(position).sendType = "2";
                                }
                                break;
                        }
                        // Freight is recomputed from the new sendType so the totals below include
                        // or drop it.
                        shopList.get(position).freight = getRealFreight(shopList.get(position));
                        adapter.notifyDataSetChanged();
                        refreshMoney();
                    }
                });
                mDialog.show(getChildFragmentManager());
            }
        });
        // Runs once before any delivery type is chosen, so goods count and totals show as soon as
        // the view is built.
        refreshMoney();
        llAddress.setOnClickListener(this);
        tvSubmit.setOnClickListener(this::onClick);
        getAddressList();
    }

    /**
     * Sums number × sendMoney over the shop's items regardless of sendType. For example, items (2
     * × "5") and (1 × "3") give 13.0, returned as "13.0" through string concatenation of the
     * double.
     */
    private String getFreight(DataListBean shopBean) {

        double totalFreight = 0;

        List<CartListBean> cartListBeans = shopBean.cartList;
        for (int i = 0; i < cartListBeans.size(); i++) {
            totalFreight += BigDecimalUtils.multiply(cartListBeans.get(i).number, cartListBeans.get(i).sendMoney);
        }
        return "" + totalFreight;
    }

    /**
     * Same sum as getFreight, but returns "0.0" when sendType is missing or is "1".
     */
    private String getRealFreight(DataListBean shopBean) {

        double totalFreight = 0;

        List<CartListBean> cartListBeans = shopBean.cartList;
        if (shopBean.sendType == null) {
            return "" + totalFreight;
        }
        if (shopBean.sendType.equals("1")) {
            return "" + totalFreight;
        }
        for (int i = 0; i < cartListBeans.size(); i++) {
            totalFreight += BigDecimalUtils.multiply(cartListBeans.get(i).number, cartListBeans.get(i).sendMoney);
        }
        return "" + totalFreight;
    }

    /**
     * 设置优惠券抵扣的金额
     */
    private void setCouponMoney(List<DataListBean> shopList) {
        // For each item with both a couponId and a discount, the saving is memberprice × number ×
        // (1 − discount). For example, price "100", number "2" and discount "0.8" give 200 × 0.2 =
        // 40. Items missing either value add nothing, and every shop gets a couponMoney string
        // even when the sum is zero.
        for (int i = 0; i < shopList.size(); i++) {
            double shopCouponMoney = 0;
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                if (!StringUtil.isEmpty(shopList.get(i).cartList.get(j).couponId)) {
                    double goodsPrice = BigDecimalUtils.multiply(shopList.get(i).cartList.get(j).memberprice, shopList.get(i).cartList.get(j).number);
                    if (!StringUtil.isEmpty(shopList.get(i).cartList.get(j).discount)){
                        shopCouponMoney += BigDecimalUtils.multiply("" + goodsPrice, "" + (1 - Double.parseDouble(shopList.get(i).cartList.get(j).discount)));
                    }
                }
            }
            shopList.get(i).couponMoney = BigDecimalUtils.format(shopCouponMoney, 2) + "";
        }
    }

    /**
     * Asks the server for the user's addresses and shows the one whose isdefault is "1"; if
     * several carry that flag, the last one wins. If the list is present but has no default, the
     * address views and addrId stay unchanged.
     */
    private void getAddressList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getAddressList");
        params.put("uid", userId);
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        if (resultBean.dataList.get(i).isdefault.equals("1")) {
                            addrId = resultBean.dataList.get(i).id;
                            tvAddress.setText(resultBean.dataList.get(i).province + resultBean.dataList.get(i).city + resultBean.dataList.get(i).town + resultBean.dataList.get(i).address);
                            tvUserName.setText(resultBean.dataList.get(i).name);
                            tvUserPhone.setText(resultBean.dataList.get(i).phone);
                        }
                    }
                } else {
                    // The prompt text is shown only when the server returns no list at all.
                    tvAddress.setText("选择您的收货地址");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Handles the single-goods path. Only the first shop's sendType is checked. Store, goods,
     * coupon, remarks and freight are taken from the first shop and its first item, while parmList
     * carries every item's sku id and number. Assumes shopList and its first cart list are
     * non-empty.
     */
    private void addOrder() {
        if (StringUtil.isEmpty(shopList.get(0).sendType)) {
            ToastUtil.show("请选择配送方式");
            return;
        }
        List<ConfirmOrderSkuBean> skus = new ArrayList<>();
        for (int i = 0; i < shopList.size(); i++) {
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                ConfirmOrderSkuBean skuBean = new ConfirmOrderSkuBean();
                skuBean.number = shopList.get(i).cartList.get(j).number;
                skuBean.skuId = shopList.get(i).cartList.get(j).id;
                skus.add(skuBean);
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "saveOrder");
        params.put("uid", userId);
        params.put("addressId", addrId);
        params.put("userCouponId",shopList.get(0).cartList.get(0).couponId);
        params.put("goodsId", shopList.get(0).cartList.get(0).goodsId);
        params.put("storeId", shopList.get(0).id);
        params.put("parmList", skus);
        params.put("sendType", shopList.get(0).sendType);
        params.put("sendMoney", shopList.get(0).freight);
        params.put("goodsType", isZhi);
        params.put("remarks", shopList.get(0).remarks);
        params.put("userCouponId", shopList.get(0).cartList.get(0).couponId);
        // On success the returned order money and order number go to PayOrderFra, and this
        // screen's activity closes.
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("money", resultBean.orderMoney);
                bundle.putString("orderNum", resultBean.orderNum);
                bundle.putString("type", isZhi);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 购物车提交订单
     */
    private void submitCart() {
        // Every shop needs a delivery type, and the first missing one stops submission with a
        // toast.
        for (int i = 0; i < shopList.size(); i++) {
            if (StringUtil.isEmpty(shopList.get(i).sendType)) {
                ToastUtil.show("请选择配送方式");
                return;
            }
        }
        List<SubmitCartShopsBean> shops = new ArrayList<>();
        for (int i = 0; i < shopList.size(); i++) {
            SubmitCartShopsBean submitCartShopsBean = new SubmitCartShopsBean();
            // The shop-level coupon comes from the shop bean's couponId, while per-item coupons
            // are attached to each entry in ids below.
            submitCartShopsBean.userCouponId = shopList.get(i).couponId;
            submitCartShopsBean.storeId = shopList.get(i).id;
            submitCartShopsBean.remarks = shopList.get(i).remarks;
            submitCartShopsBean.sendType = shopList.get(i).sendType;
            submitCartShopsBean.sendMoney = shopList.get(i).freight;
            submitCartShopsBean.ids = new ArrayList<>();
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                IdsBean idsBean = new IdsBean();
                idsBean.id = shopList.get(i).cartList.get(j).id;
                // An item without a coupon leaves userCouponId unset on its entry.
                if (!StringUtil.isEmpty(shopList.get(i).cartList.get(j).couponId)) {
                    idsBean.userCouponId = shopList.get(i).cartList.get(j).couponId;
                }
                submitCartShopsBean.ids.add(idsBean);
            }
            shops.add(submitCartShopsBean);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "saveCartOrder");
        params.put("uid", userId);
        params.put("addressId", addrId);
        params.put("parmList", shops);
        // Sends one entry per shop, each with its delivery type, freight, remarks and cart item
        // ids.
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("money", resultBean.orderMoney);
                bundle.putString("orderNum", resultBean.orderNum);
                bundle.putString("type", isZhi);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
                // Tells listeners the cart was submitted, after the payment screen is started and
                // before this screen closes.
                eventCenter.sendType(EventCenter.EventType.EVT_CARTSUBMIT);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * For each shop, amount is the sum of memberprice × number. The shop total adds freight unless
     * freight is null or exactly "0", then subtracts couponMoney. For example, amount 200, freight
     * "10.0" and coupon 40 give 170. The "0.0" from getRealFreight passes the check but adds zero.
     */
    private void refreshMoney() {
        double totalMoney = 0;
        int goodsNum = 0;
        for (int i = 0; i < shopList.size(); i++) {
            double shopTotalPrice = 0;
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                shopTotalPrice = BigDecimalUtils.add("" + shopTotalPrice, "" + BigDecimalUtils.multiply(shopList.get(i).cartList.get(j).memberprice, shopList.get(i).cartList.get(j).number));
            }
            shopList.get(i).amount = "" + shopTotalPrice;
            if (shopList.get(i).freight != null && !shopList.get(i).freight.equals("0")) {
                shopTotalPrice = BigDecimalUtils.add("" + shopTotalPrice, shopList.get(i).freight);
            }
            if (shopList.get(i).couponMoney != null) {
                // The subtraction goes through BigDecimal built from the string forms of both
                // values, then is converted back to double.
                shopTotalPrice = new BigDecimal("" + shopTotalPrice).subtract(new BigDecimal(shopList.get(i).couponMoney)).doubleValue();
            }
            shopList.get(i).shopTotalPrice = "" + shopTotalPrice;
        }
        // goodsNum counts cart lines, not quantities, so one line with number 3 counts as 1.
        for (int i = 0; i < shopList.size(); i++) {
            totalMoney = BigDecimalUtils.add("" + totalMoney, shopList.get(i).shopTotalPrice);
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                goodsNum++;
            }
        }
        // The grand total is the sum of the shop totals computed above, so freight and coupons are
        // already included.
        tvOrderPrice.setText("¥" + totalMoney);
        tvTotalGoods.setText("共" + goodsNum + "件");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as returning without a choice, leaves the current address unchanged.
        if (data == null) return;
        // Request code 0 matches the address picker started in onClick.
        if (requestCode == 0) {
            DataListBean dataListBean = (DataListBean) data.getSerializableExtra("data");
            addrId = dataListBean.id;
            tvAddress.setText(dataListBean.province + dataListBean.city + dataListBean.town + dataListBean.address);
            tvUserName.setText(dataListBean.name);
            tvUserPhone.setText(dataListBean.phone);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references ButterKnife bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddress:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                // Opens the address list in selection mode with request code 0, and the choice
                // comes back through onActivityResult.
                ActivitySwitcher.startFrgForResult(act, AddressListFra.class, bundle,0);
                break;
            case R.id.tvSubmit:
                // An address is required before either submission path runs.
                if (addrId != null) {
                    if (tag != null) {
                        addOrder();
                    } else {
                        submitCart();
                    }
                } else {
                    ToastUtil.show("请选择收货地址！");
                }
                break;
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        super.onEvent(e);
        switch (e.type) {
            // Payment success closes this screen's activity, because the order was already placed
            // from here.
            case EVT_PaySuccess:
                act.finishSelf();
                break;
        }
    }
}
