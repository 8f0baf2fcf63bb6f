/*
 * Runs the top-up screen: the user types an amount, ticks one of two payment checkboxes and taps
 * the pay button. That creates an order on the server from the user id and amount, and the
 * returned order number goes to a second call whose payType picks WeChat or Alipay. WeChat payment
 * is passed to the WeChat app as a PayReq, while Alipay runs on a worker thread and sends its
 * result back through mHandler. Either success shows a toast, posts NormalEvent("充值") on EventBus
 * and finishes the host activity. The WeChat result arrives only as a "WxPaySuccess" event, so the
 * fragment stays registered on EventBus from initView until onDestroy.
 */
package com.elvora.car.ui.fragment.user;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.elvora.car.event.NormalEvent;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//[用户中心]-[充值]
public class UserChongZhiFra extends TitleFragment implements View.OnClickListener {

    @Override
    public String getTitleName() {
        return "充值";
    }

    @BindView(R.id.etMoney)
    EditText etMoney;

    @BindView(R.id.cb_WeChat)
    CheckBox cbWeChat;
    @BindView(R.id.cb_Alipay)
    CheckBox cbAlipay;

    @BindView(R.id.tvPay)
    TextView tvPay;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Last non-empty text of the amount field. Emptying the field does not clear it, so charge
     * checks the field itself rather than this value.
     */
    private String money;
    /**
     * Holds "alipay" or "wechat". It is null until a checkbox is first checked, and unchecking a
     * box never resets it.
     */
    private String payMethod;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_chongzhi, container, false);
        // Must run before initView, which dereferences the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private ProgressDialog loadingDialog;
    /**
     * Value of msg.what for messages that carry an Alipay result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("充值成功！");
                        EventBus.getDefault().post(new NormalEvent("充值"));
                        Bundle bundle = new Bundle();
                        act.finishSelf();

                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void initView() {
        // Shown just before the Alipay worker starts and dismissed in onResume, which runs when
        // the screen returns after the Alipay UI.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        // Paired with unregister in onDestroy, not onDestroyView, so WeChat results are still
        // received while the view is torn down.
        EventBus.getDefault().register(this);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "50" sets money to "50". Deleting all the text afterwards leaves money at
                // "50".
                if (!TextUtils.isEmpty(etMoney.getText())) {
                    money = etMoney.getText().toString();
                }
            }
        });

        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked state is acted on: checking one box unchecks the other, so at
                // most one stays ticked. Unchecking both leaves payMethod at its last value.
                if (isChecked) {
                    payMethod = "alipay";
                    cbWeChat.setChecked(false);
                }
            }
        });
        cbWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payMethod = "wechat";
                    cbAlipay.setChecked(false);
                }
            }
        });
        tvPay.setOnClickListener(this);
    }

    private void charge() {
        // Validates the field text and payMethod before any network call, so the later switch on
        // payMethod never sees null.
        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            ToastUtil.show("请输入充值金额");
            return;
        }
        if (payMethod == null) {
            ToastUtil.show("请选择充值方式");
            return;
        }
        chongzhiCreateOrder();
    }

    private void chongzhiCreateOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("money", money);
        mOkHttpHelper.post_json(getContext(), Url.chongzhiCreateOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // payMethod is read when the response arrives, so switching checkboxes while the
                // request is in flight changes which payment runs.
                switch (payMethod) {
                    case "wechat":
                        wxPay(resultBean.orderNum);
                        break;
                    case "alipay":
                        aliPay(resultBean.orderNum);
                        break;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void wxPay(String orderNumber) {
        Map<String, Object> params = new HashMap<>();
        // The same order-pay URL serves both methods: "1" here for WeChat and "2" in aliPay.
        params.put("payType", "1");
        params.put("orderNumber", orderNumber);
        params.put("money", money);
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.chongzhiOrderPay, params, new SpotsCallBack<WxPayBean>(mContext) {
            @Override
            public void onSuccess(Response response, WxPayBean resultBean) {
                IWXAPI weChatApi = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = resultBean.getPayInfo().getAppid();
                request.partnerId = resultBean.getPayInfo().getPartnerid();// 商家id
                request.prepayId = resultBean.getPayInfo().getPrepayid();// 预支付订单号
                // Fixed package value the WeChat SDK expects for app payments. The other fields
                // come signed from the server.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = resultBean.getPayInfo().getNoncestr();//随机字符串
                request.timeStamp = resultBean.getPayInfo().getTimestamp();//时间戳
                request.sign = resultBean.getPayInfo().getSign();//签名
                weChatApi.sendReq(request);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void aliPay(String orderNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("payType", "2");
        params.put("orderNumber", orderNumber);
        params.put("money", money);
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.chongzhiOrderPay, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Shown on the main thread before the blocking payment starts on the worker
                // thread.
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        // payV2 blocks until the Alipay flow ends, which is why it runs off the
                        // main thread. The true argument asks the SDK to show its own loading
                        // view.
                        Map<String, String> result = alipay.payV2(resultBean.payInfo, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        // The result leaves the worker thread here and is handled in
                        // mHandler.handleMessage.
                        mHandler.sendMessage(msg);
                    }
                };
                // 在子线程中调用支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, when the dialog was never shown. Dismissing a dialog
        // that is not showing has no effect.
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPay:
                charge();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(NormalEvent payEvent) {
        // Only "WxPaySuccess" is acted on. The NormalEvent("充值") this fragment posts also reaches
        // this method and is ignored.
        if (payEvent.event.equals("WxPaySuccess")) {
            ToastUtil.show("充值成功！");
            EventBus.getDefault().post(new NormalEvent("充值"));
            act.finishSelf();
        }
    }
}
