/*
 * Shows a summary of a floor-mat roll customization order built on an earlier screen, lets the
 * user pick a delivery address, and submits the order. The order parameters arrive as a HashMap
 * under the "map" argument. initView fills the text views from that map and starts fetching the
 * user's default address. The address can then be replaced through the address list screen, whose
 * result comes back in onActivityResult, and both paths set addressId. Submitting posts the same
 * map with addressId and uid added, and a success opens the payment screen; a later
 * payment-success event closes this screen.
 */
package com.elvora.car.ui.fragment.jcdz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.myBean.jcdz_colorInfos_Bean;
import com.elvora.car.bean.myBean.pintuanResultBean;
import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.http.Url1;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.ui.fragment.WebFra;
import com.elvora.car.ui.fragment.address.AddressListFra;
import com.elvora.car.ui.fragment.order.PayOrderFra;
import com.elvora.car.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class jcdz_order extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.tvPush)
    TextView tvPush;
    /**
     * Order parameters from the previous screen: they are read for display and reused as the JSON
     * request body on submit, so keys added there stay in it for any later submit.
     */
    HashMap<String, Object> mp;
    /**
     * Id of the chosen delivery address. It stays empty until the default address arrives or the
     * user picks one, and submission is refused while it is empty.
     */
    String addressId;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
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
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.text14)
    TextView text14;
    @BindView(R.id.text15)
    TextView text15;
    @BindView(R.id.text16)
    TextView text16;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @Override
    public String getTitleName() {
        return "360软包脚垫卷材定制";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_jcdz_order, container, false);
        // Binding must happen before initView, because initView dereferences the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (getArguments() != null) {
            mp = (HashMap<String, Object>) getArguments().getSerializable("map");
        }
        // Without order data there is nothing to show or submit, so the hosting activity is closed
        // and no listeners or requests are set up.
        if (mp == null || mp.size() == 0) {
            act.finishSelf();
            return;
        }
        llAddress.setOnClickListener(this);
        tvPush.setOnClickListener(this);
        line2.setOnClickListener(this);
        tvXy.setOnClickListener(v -> {
            Bundle bun = new Bundle();
            bun.putString("url", Url.DZXY);
            bun.putString("title", "卷材定制协议");
            ActivitySwitcher.startFragment(act, WebFra.class, bun);
        });
        // This call is asynchronous: the address views are filled later in its callback, while the
        // rest of this method continues at once.
        getAddressList();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        text1.setText(sf.format(new Date()));
        // Keys read with toString must be present, or a NullPointerException is thrown; keys
        // joined to a string, as in the price lines, show "null" instead.
        text3.setText(mp.get("gongyi").toString());
        text4.setText(mp.get("huaxing").toString());
        text5.setText(mp.get("huaxingPrice") + "元");
        text6.setText(mp.get("pige").toString());
        text7.setText(mp.get("pigePrice") + "元");
        text8.setText(mp.get("haimian").toString());
        text9.setText(mp.get("haimianPrice") + "元");
        // The xpe entry is optional, so its row is hidden when it is absent; when it is present,
        // xpePrice must be present too.
        if (mp.get("xpe") != null) {
            line1.setVisibility(View.VISIBLE);
            text10.setText(mp.get("xpe").toString());
            text11.setText(mp.get("xpePrice").toString());
        }else {
            line1.setVisibility(View.GONE);
        }
        text12.setText(mp.get("dibu").toString());
        text13.setText(mp.get("dibuPrice").toString());

        // colorInfos holds JSON array text. For example, entries named A with num 2 and B with num
        // 1 produce "A 2   B 1   " in text14.
        List<jcdz_colorInfos_Bean> list = new Gson().fromJson(mp.get("colorInfos").toString(),  new TypeToken<List<jcdz_colorInfos_Bean>>() {
        }.getType());
        StringBuffer sb = new StringBuffer();
        for (jcdz_colorInfos_Bean ys : list) {
            sb.append(ys.getColorName());
            sb.append(" ");
            sb.append(ys.getNum()+"   ");
        }
        text14.setText(sb);
        text15.setText("共" + mp.get("orderNum") + "件");
        text16.setText("￥" + mp.get("orderPrice"));
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Dispatches on the id of the clicked view.
        switch (v.getId()) {
            case R.id.llAddress:
                bundle.putBoolean("isSelect", true);
                // Request code 0 must match the case in onActivityResult that reads the chosen
                // address.
                ActivitySwitcher.startFrgForResult(act, AddressListFra.class, bundle, 0);
                break;
            case R.id.line2:
                // Tapping the whole agreement row toggles the checkbox, not only the box itself.
                cbAll.setChecked(!cbAll.isChecked());
                break;
            case R.id.tvXy:
                bundle.putString("url", Url.DZXY);
                bundle.putString("title", "卷材定制协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvPush:
                // The checks run in order, address first and then the agreement box; each failure
                // shows a toast and sends nothing.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtil.show("请选择收货地址");
                    return;
                }
                if (!cbAll.isChecked()){
                    ToastUtil.show("请阅读并同意卷材定制协议书");
                    return;
                }
                // These keys are written into the shared map, so they replace the values from any
                // earlier attempt.
                mp.put("addressId", addressId);
                mp.put("uid", userId);
                mOkHttpHelper.post_json(getContext(), Url1.jcdz_tjdd, mp, new SpotsCallBack<pintuanResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, pintuanResultBean resultBean) {

                        String orderNumber = resultBean.getOrderNumber();
                        Bundle bundle = new Bundle();
                        // The cast requires orderPrice to have been stored as a String. The
                        // payment screen gets the amount from the map and the order number from
                        // the server.
                        bundle.putString("money", (String) mp.get("orderPrice"));
                        bundle.putString("orderNum", orderNumber);
                        bundle.putInt("type", 2);
                        ActivitySwitcher.startFragment(getActivity(), PayOrderFra.class, bundle);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });

                break;

        }
    }

    /**
     * Loads the user's addresses and shows the one flagged as default.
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
                        // Every entry is checked, so if several are flagged "1" the last one wins;
                        // each entry needs a non-null isdefault.
                        if (resultBean.dataList.get(i).isdefault.equals("1")) {
                            addressId = resultBean.dataList.get(i).id;
                            tvAddress.setText(resultBean.dataList.get(i).province + resultBean.dataList.get(i).city + resultBean.dataList.get(i).town + resultBean.dataList.get(i).address);
                            tvUserName.setText(resultBean.dataList.get(i).name);
                            tvUserPhone.setText(resultBean.dataList.get(i).phone);
                        }
                    }
                } else {
                    // Only a null list shows this prompt; an empty list leaves the address views
                    // unchanged and addressId empty.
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
        // When no result data comes back, as when the picker closes without setting a result, the
        // current address stays as it is.
        if (data == null) return;
        switch (requestCode) {
            case 0:
                // The chosen address comes back as a DataListBean under "data" and replaces the
                // default loaded earlier.
                DataListBean dataListBean = (DataListBean) data.getSerializableExtra("data");
                addressId = dataListBean.id;
                tvAddress.setText(dataListBean.province + dataListBean.city + dataListBean.town + dataListBean.address);
                tvUserName.setText(dataListBean.name);
                tvUserPhone.setText(dataListBean.phone);
                break;
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
        super.onEvent(e);
        // Closes this screen once payment succeeds, so going back from payment does not return to
        // an order that has already been submitted.
        if (e.type.equals(EventCenter.EventType.EVT_PaySuccess)) {
            act.finishSelf();
        }
    }
}
