/*
 * Lets the user pay a store an entered amount by Alipay or WeChat Pay. On view creation it binds
 * views, registers with EventBus, reads "storeId" from the arguments and loads the store's logo
 * and name. Tapping a payment row sets payMethod and swaps the select icons. The charge button
 * checks that a method and an amount are set, then posts payMethod, storeId and amount to the
 * store pay endpoint. The Alipay path runs the returned form on a worker thread and reports back
 * through mHandler. The WeChat path hands the returned fields to the WeChat SDK, and onPay closes
 * the screen when a PayEvent reports success.
 */
package com.elvora.car.ui.fragment.user;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.elvora.car.R;
import com.elvora.car.bean.PayResult;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.bean.WxPayBean;
import com.elvora.car.event.PayEvent;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanPayFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.ivAlipay)
    ImageView ivAlipay;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvCharge)
    TextView tvCharge;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.llWeChat)
    LinearLayout llWeChat;
    Unbinder unbinder;

    private ProgressDialog loadingDialog;
    /**
     * Null until a payment row is tapped, then "alipay" or "wechat"; the charge branch of onClick
     * relies on this.
     */
    private String payMethod;//支付方式
    /**
     * Comes from the arguments in initView and may be null; it is still sent with the payment even
     * when the store lookup was skipped.
     */
    private String storeId;

    /**
     * Tags Alipay result messages so handleMessage can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in aliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");
                        Bundle bundle = new Bundle();
                        // Closes the hosting screen once Alipay reports status 9000; any other
                        // status only shows a failure toast.
                        act.finishSelf();
                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
            }
        }
    };

    @Override
    public String getTitleName() {
        return "付款";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_pay_scan, container, false);
        rootView = view;
        // Binding must happen before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Paired with the unregister in onDestroyView, so each new view registers once again.
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here, or this line throws.
        storeId = getArguments().getString("storeId");
        tvCharge.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        llWeChat.setOnClickListener(this);
        // Created here because onResume reads it, and onResume runs after onCreateView.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        if (storeId != null) {
            getShop(storeId);
        }
    }

    private void getShop(String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", storeId);
    // GET with storeId as the only parameter; onSuccess reads resultBean.data without a null
    // check.
    OkHttpHelper.getInstance().get(mContext, Url.selectRongOfStoreId, params, new SpotsCallBack<ResultBean>(mContext) {
      @Override
      public void onSuccess(Response response, ResultBean resultBean) {
        PicassoUtil.setImag(mContext,resultBean.data.logo,ivLogo);
        tvStoreName.setText(resultBean.data.storeName);
      }

      @Override
      public void onError(Response response, int code, Exception e) {

      }
    });
    }

    private void wxPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("payMethod", payMethod);
        params.put("storeId", storeId);
        // The raw field text is sent as is, for example "12.50"; no local parsing or range check
        // is done.
        params.put("amount", etMoney.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.atStorePay, params, new SpotsCallBack<WxPayBean>(mContext) {
            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = resultBean.getPayInfo().getAppid();
                request.partnerId = resultBean.getPayInfo().getPartnerid();
                request.prepayId = resultBean.getPayInfo().getPrepayid();
                // Fixed package value that the WeChat SDK uses for app payments; the other fields
                // come from the server's payInfo.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = resultBean.getPayInfo().getNoncestr();
                request.timeStamp = resultBean.getPayInfo().getTimestamp();
                request.sign = resultBean.getPayInfo().getSign();
                // Hands the request to WeChat; the result does not come back here, so closing the
                // screen depends on onPay.
                api.sendReq(request);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void aliPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("payMethod", payMethod);
        params.put("storeId", storeId);
        params.put("amount", etMoney.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.atStorePay, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Shown before the Alipay screen opens and dismissed in onResume when the user
                // returns.
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        // payV2 blocks until the user finishes paying, which is why it runs on a
                        // separate thread.
                        Map<String, String> result = alipay.payV2(resultBean.data.form, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        // Sends the result map back to mHandler, which shows the toast and closes
                        // the screen.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * MAIN thread mode makes finishSelf run on the UI thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEvent payEvent) {
        if (payEvent.isSuccess) {
            act.finishSelf();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips dismissing on ordinary resumes when no payment is in progress.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so no event is delivered to a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAlipay:
                payMethod = "alipay";
                ivAlipay.setImageResource(R.mipmap.ic_select);
                ivWeChat.setImageResource(R.mipmap.ic_unselect);
                break;
            case R.id.llWeChat:
                payMethod = "wechat";
                ivAlipay.setImageResource(R.mipmap.ic_unselect);
                ivWeChat.setImageResource(R.mipmap.ic_select);
                break;
            case R.id.tvCharge:
                // This check must come before the string switch below, because switching on a null
                // String throws.
                if (payMethod == null) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                // Only an empty field is rejected; "0" or non-numeric text still goes to the
                // server.
                if (TextUtils.isEmpty(etMoney.getText())) {
                    ToastUtil.show("请输入支付金额！");
                    return;
                }
                // Only two values can reach here, and both come from the row clicks above.
                switch (payMethod) {
                    case "alipay"://支付宝
                        aliPay();
                        break;
                    case "wechat"://微信

                        wxPay();
                        break;
                }
                break;
        }
    }
}
