/*
 * Checkout screen for a group-buy item. The item, quantity, spec, price mode and optional group id
 * arrive as fragment arguments. initView fills the views, computes the total once into moneys, and
 * loads the user's default address. The submit button then posts an order to one of two endpoints,
 * chosen by type. On success it opens PayOrderFra with the total and the server's order number.
 * The screen finishes itself when a payment-success event arrives.
 */
package com.elvora.car.ui.fragment.tg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.myBean.pintuanBean;
import com.elvora.car.bean.myBean.pintuanResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.address.AddressListFra;
import com.elvora.car.ui.fragment.order.PayOrderFra;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;

public class zhifudingdanFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    Unbinder unbinder;
    private int type;  // 0 uses the group price, otherwise the original price
    /**
     * moneys is the formatted total set in initView and reused unchanged as the "money" request
     * field and the amount handed to the payment page; tuanId is read from arguments and may be
     * null or empty.
     */
    String moneys, tuanId;
    pintuanBean item;
    int num;
    String guige;
    /**
     * Stays null until the default address loads or the user picks one; both submit paths refuse
     * to post while it is empty.
     */
    String addressId;

    @Override
    public String getTitleName() {
        return "支付订单";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_pintuan_zhifudingdan, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // With no arguments there is nothing to show, so the host is closed instead of rendering.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            item = (pintuanBean) getArguments().getSerializable("item");
            num = getArguments().getInt("num");
            guige = getArguments().getString("guige");
            tuanId = getArguments().getString("tuanId");
            // item is dereferenced here without a check, so callers passing arguments must include
            // it.
            PicassoUtil.setImag(mContext, item.getHeadimg(), img1);
            try {
                // zhutu holds several image paths joined by "|"; only the first is shown. Any
                // failure, such as a null zhutu, is swallowed and img2 stays blank.
                PicassoUtil.setImag(mContext, Arrays.asList(item.getZhutu().split("\\|")).get(0), img2);
            } catch (Exception e) {

            }
            text4.setText(item.getNickname());
            text5.setText(item.getTitle());
            text6.setText(guige);
            if (type == 0) {
                text7.setText("￥" + item.getPintuanPrice());
            } else {
                text7.setText("￥" + item.getYuanjia());
            }
            text8.setText("" + num);
            // A yunfeiType of 1 shows the free-shipping label; any other value shows the fee.
            text9.setText(item.getYunfeiType() == 1 ? "免运费" : ("￥" + item.getYunfei()));

            // Example: price "12.50", num 2, yunfeiType 0, yunfei "8" gives 25.00 + 8 = 33.00. If
            // a parse throws, money keeps whatever was summed before it: 0 when the price fails,
            // or the goods subtotal without freight when the fee fails.
            double money = 0;
            try {
                if (type == 0) {
                    money = Double.parseDouble(item.getPintuanPrice()) * num;
                } else {
                    money = Double.parseDouble(item.getYuanjia()) * num;
                }
                // Freight is added only when yunfeiType is exactly 0.
                if (item.getYunfeiType() == 0)
                    money += Double.parseDouble(item.getYunfei());
            } catch (Exception e) {
            }
            // Locale.US forces a dot decimal separator, so the server receives "33.00" rather than
            // "33,00" on comma locales.
            moneys = String.format(Locale.US, "%.2f", money);
            text10.setText("￥" + moneys);

            tvPush.setOnClickListener(this);
            llAddress.setOnClickListener(this);

            getAddressList();
        } else {
            act.finishSelf();
        }
    }

    /**
     * Posts a group-buy order; tuanId is sent only when the arguments supplied a non-empty one.
     */
    private void ptBuy() {
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.show("请选择收货地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dashiPintuanId", item.getId());
        params.put("uid", userId);
        params.put("num", "" + num);
        params.put("money", moneys);
        params.put("addressId", addressId);
        params.put("guige", guige);
        if (!TextUtils.isEmpty(tuanId))
            params.put("tuanId", tuanId);
        mOkHttpHelper.post_json(getContext(), Url1.dashizp_cjpt, params, new SpotsCallBack<pintuanResultBean>
                (mContext) {
            @Override
            public void onSuccess(Response response, pintuanResultBean resultBean) {
                Bundle bundle = new Bundle();
                // The payment page is told type 1 when the group price was used and 3 otherwise.
                if (type == 0) {
                    bundle.putInt("type", 1);
                } else {
                    bundle.putInt("type", 3);
                }
                bundle.putString("money", moneys);
                bundle.putString("orderNum", resultBean.getOrderNumber());
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
            }

            // Failures are ignored here, leaving the user on this page with no added feedback from
            // this method.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Posts a standalone order to a separate endpoint without tuanId; the payment page always
     * receives type 1.
     */
    private void singleBuy() {
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.show("请选择收货地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dashiPintuanId", item.getId());
        params.put("uid", userId);
        params.put("num", "" + num);
        params.put("money", moneys);
        params.put("addressId", addressId);
        params.put("guige", guige);
        // The request body mirrors ptBuy's fields, so changes to the shared fields must be made in
        // both methods.
        mOkHttpHelper.post_json(getContext(), Url1.dashiPintuanDanduCreateOrder, params, new SpotsCallBack<pintuanResultBean>
                (mContext) {
            @Override
            public void onSuccess(Response response, pintuanResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("money", moneys);
                bundle.putString("orderNum", resultBean.getOrderNumber());
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // type chooses the endpoint at click time, consistent with the price mode used for the
        // total.
        switch (v.getId()) {
            case R.id.tvPush:
                if (type == 0) {
                    ptBuy();
                } else {
                    singleBuy();
                }
                break;
            case R.id.llAddress:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                // Request code 0 is what onActivityResult matches to apply the chosen address.
                ActivitySwitcher.startFrgForResult(act, AddressListFra.class, bundle, 0);
                break;
        }
    }

    /**
     * Fetches all of the user's addresses and applies the one whose isdefault is "1".
     */
    private void getAddressList() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "getAddressList");
        params.put("uid", userId);
        mOkHttpHelper.post(getContext(), Url.service, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                if (resultBean.dataList != null) {
                    // Every entry is scanned, so if several are marked default the last one wins.
                    // If none is, nothing is filled in and addressId stays null.
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        if (resultBean.dataList.get(i).isdefault.equals("1")) {
                            addressId = resultBean.dataList.get(i).id;
                            tvAddress.setText(resultBean.dataList.get(i).province + resultBean.dataList.get(i).city +
                                    resultBean.dataList.get(i).town +
                                    resultBean.dataList.get(i).address);
                            tvUserName.setText(resultBean.dataList.get(i).name);
                            tvUserPhone.setText(resultBean.dataList.get(i).phone);
                        }
                    }

                } else {
                    // Only a null list shows the prompt; an empty list leaves the address views
                    // untouched.
                    tvAddress.setText("选择您的收货地址");
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null data for request 0 is applied. It overrides the
        // default loaded earlier, and the last write wins if both arrive.
        if (data != null && requestCode == 0) {
            DataListBean dataListBean = (DataListBean) data.getSerializableExtra("data");
            addressId = dataListBean.id;
            tvAddress.setText(dataListBean.province + dataListBean.city +
                    dataListBean.town +
                    dataListBean.address);
            tvUserName.setText(dataListBean.name);
            tvUserPhone.setText(dataListBean.phone);
        }

    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        super.onEvent(e);
        // Payment completes on PayOrderFra; this event lets the checkout page close too, so going
        // back does not return to an already-paid order.
        if (e.type.equals(EventCenter.EventType.EVT_PaySuccess)) {
            act.finishSelf();
        }
    }
}
