/*
 * Lets the user pick a payment channel for an existing order and carries the payment through
 * either the balance flow or the BeeCloud SDK. Tapping the pay button first refreshes the user's
 * profile from the server into SPUserUtils, then branches on payType, which only the radio group
 * listener sets. Balance payment opens EditPwdActivity, and the EventBus subscriber later hashes
 * the entered password and calls payOrder. WeChat and Alipay go through beeCloudPay, whose result
 * comes back in bcCallback and reaches the UI via mHandler. Both success paths open
 * PayGoodsSuccessActivity with the order number as passed in and then finish this screen.
 */
package com.elvora.car.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.MD5Utils;
import com.selmeria.library.utils.StringUtil;
import com.selmeria.library.utils.ToastUtil;
import com.selmeria.library.widget.KeyRadioGroupV1;
import com.selmeria.library.widget.MyRadioButton;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.eventbus.MessageEvent;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.GetOrderListModel;
import com.elvora.car.model.GetUserInfoModel;
import com.elvora.car.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentMethodActivity extends BaseTooBarActivity {
    @BindView(R.id.llyuepay)
    LinearLayout llyuepay;
    @BindView(R.id.wxpay)
    MyRadioButton mWxpay;
    @BindView(R.id.alipay)
    MyRadioButton mAlipay;
    @BindView(R.id.rg_bottom)
    KeyRadioGroupV1 mRgBottom;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.billTotalFee)
    TextView billTotalFee;
    @BindView(R.id.balance)
    TextView balance;

    private String from;
    private String amount = "";
    private String orderNumber = "";//支付时的订单号
    private String orderNumberBefore = "";//跳转支付成功页时的订单号
    private String payWord;
    private int payType = 0;//1：余额支付  2：微信支付  3:支付宝支付
    private int orderType = 1;     //1或2，为2时不能用余额支付

    private SPUserUtils config;
    /**
     * Holds the last getUserInfo response; its fields are also copied into config before any
     * payment branch runs.
     */
    private GetUserInfoModel mUserInfoModel;


    @BindView(R.id.yuepay)
    MyRadioButton mYuepay;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to requestPermission.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    /**
     * Shortcut that launches with orderType 1, so the balance option stays visible.
     */
    public static void actionStart(Context context, String from, String amount, String orderNumber) {
        actionStart(context, from, amount, orderNumber, 1);
    }

    /**
     * Packs the four values as extras under keys that initView reads back; orderType 2 hides
     * balance payment.
     */
    public static void actionStart(Context context, String from, String amount, String orderNumber, @IntRange(from = 1, to = 2) int orderType) {
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("amount", amount);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @Override
    public void initTooBar() {
        setTitle("选择支付方式");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_payment_method;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the guard keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        requestPermission();
        from = getIntent().getStringExtra("from");
        amount = getIntent().getStringExtra("amount");
        orderNumberBefore = getIntent().getStringExtra("orderNumber");
        // The bill number sent to BeeCloud is the server order number plus the value from
        // StringUtil.intRandom(1000, 9999), while orderNumberBefore stays unchanged for payOrder
        // and the success page.
        orderNumber = orderNumberBefore + StringUtil.intRandom(1000, 9999);
        orderType = getIntent().getIntExtra("orderType", 1);

        config = SPUserUtils.sharedInstance();

        billTotalFee.setText(amount);
        // Shows the cached balance from preferences; it is refreshed in storage only after the pay
        // button triggers getUserInfo.
        balance.setText("账户余额（¥" + config.getBalance() + "）");

        // Hiding the row also resets payType to 0, so a balance choice cannot carry over into this
        // order type.
        if (orderType == 2) {//该类订单不能用余额支付
            llyuepay.setVisibility(View.GONE);
            payType = 0;
        } else {
            llyuepay.setVisibility(View.VISIBLE);
        }

        // The listener is the only place payType changes, mapping the checked id to 1, 2 or 3;
        // until the user checks something it stays 0 and getUserInfo stops with a prompt.
        mRgBottom.setOnCheckedChangeListener(new KeyRadioGroupV1.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(KeyRadioGroupV1 radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.yuepay:
                        payType = 1;
                        break;
                    case R.id.wxpay:
                        payType = 2;
                        break;
                    case R.id.alipay:
                        payType = 3;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @OnClick({R.id.llyuepay, R.id.llwxpay, R.id.llalipay, R.id.btn_pay})
    public void onViewClicked(View view) {
        // Only the pay button does work here; the row clicks for WeChat and Alipay have empty
        // cases, and the balance row has no case, so selection comes solely from the radio group.
        switch (view.getId()) {
            case R.id.btn_pay:

                getUserInfo();

                break;
            case R.id.llwxpay:

                break;
            case R.id.llalipay:

                break;
        }
    }

    private void payOrder() {
        // The server expects a single form field named json holding uid, cmd, orderNum and
        // payWord, where payWord is the MD5 set by onMessageEvent2 just before this call.
        Map map = new HashMap();
        map.put("uid", config.getUid());
        map.put("cmd", "payOrder");
        map.put("orderNum", orderNumberBefore);
        map.put("payWord", payWord);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        // Tags the request with this activity and posts it to Api.service; DialogCallback handles
        // the progress dialog around the call.
        OkGo.<GetOrderListModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetOrderListModel>() {
                    @Override
                    public void onSuccess(Response<GetOrderListModel> response) {
                        // Uses orderNumberBefore, not the suffixed orderNumber, so the success
                        // page sees the order number the caller passed in.
                        Bundle bundle = new Bundle();
                        bundle.putString("ordernum", orderNumberBefore);
                        startBaseActivity(PayGoodsSuccessActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(Response<GetOrderListModel> response) {
                        super.onError(response);
                        // Shows the exception message on the application context, so the toast
                        // does not depend on this activity still being alive.
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }

                });
    }


    /**
     * 请求权限
     */
    private void requestPermission() {
        try {
            //Android6.0需要动态获取权限
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Asks for both permissions together whenever either one is missing; on API levels
                // below 23 nothing is requested.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_CODE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // An empty result array means the request was interrupted; any denied entry also
                // ends the method early.
                if (grantResults.length == 0) {
                    return;
                }

                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * billTotalFee is in fen, as the caller converts it; billNum doubles as the bill title in the
     * current callers.
     */
    private void beeCloudPay(BCReqParams.BCChannelTypes bcChannelTypes, String billTitle, int billTotalFee, String billNum, String buyerId, String couponId) {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        BCPay.PayParams payParams = new BCPay.PayParams();
        payParams.channelType = bcChannelTypes;//支付的渠道
        payParams.billTitle = billTitle;    //订单标题
        payParams.billTotalFee = billTotalFee;    //订单金额(分)
        payParams.billNum = billNum;   //订单流水号
        payParams.buyerId = buyerId;//用户ID
        // Callers pass an empty couponId, so the coupon field is left unset for them.
        if (!TextUtils.isEmpty(couponId)) {
            payParams.couponId = couponId;//优惠券id
        }

        //扩展参数
        Map<String, String> optional = new HashMap<>();
        // orderType travels to BeeCloud as a string in the optional map, for example "1" for the
        // default order type.
        optional.put("orderType", String.valueOf(orderType));
        payParams.optional = optional;

        Logger.d("支付渠道:" + payParams.channelType.name()
                + "\n商品描述:" + billTitle
                + "\n订单金额, 单位为分:" + billTotalFee
                + "\n商户自定义订单号:" + billNum
                + "\n商家自定义的消费者Id:" + buyerId
                + "\n卡券Id:" + couponId
                + "\n扩展参数orderType:" + orderType
        );

        // The call returns at once; the outcome arrives later in bcCallback.
        BCPay.getInstance(this).reqPaymentAsync(payParams, bcCallback);
    }

    /**
     * Receives the BeeCloud outcome, dismisses the loading dialog, picks a message and hands it to
     * mHandler, which shows it only on success.
     */
    BCCallback bcCallback = new BCCallback() {

        @Override
        public void done(final BCResult bcResult) {
            final BCPayResult bcPayResult = (BCPayResult) bcResult;
            loadingDialog.dismiss();
            final String result = bcPayResult.getResult();

            // Starts at what = 1 and switches to 2 only for SUCCESS, the single value the handler
            // acts on.
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            // A result outside the four known strings falls into default with a generic message;
            // only SUCCESS leaves this screen.
            switch (result) {
                case "SUCCESS":
                    msg.what = 2;
                    toastMsg = "支付成功";

                    Bundle bundle = new Bundle();
                    bundle.putString("ordernum",orderNumberBefore);
                    startBaseActivity(PayGoodsSuccessActivity.class,bundle);
                    finish();

                    break;
                case "FAIL":
                    toastMsg = "支付失败, 原因: " + bcPayResult.getErrCode() +
                            " # " + bcPayResult.getErrMsg() +
                            " # " + bcPayResult.getDetailInfo();
                    // A FAIL whose error is PAY_FACTOR_NOT_SET and whose detail starts with the
                    // Alipay-parameter prefix gets a fixed explanatory message instead of the raw
                    // codes.
                    if (bcPayResult.getErrMsg().equals("PAY_FACTOR_NOT_SET")
                            && bcPayResult.getDetailInfo().startsWith("支付宝参数")) {
                        toastMsg = "支付失败：由于支付宝政策原因，故不再提供支付宝支付的测试功能，给您带来的不便，敬请谅解";
                    }

                    break;
                case "CANCEL":
                    toastMsg = "取消支付";
                    break;
                case "UNKNOWN":
                    toastMsg = "订单状态未知";
                    break;
                default:
                    toastMsg = "invalid return";
                    break;
            }

            Logger.d(toastMsg);

            // The message goes to the looper that built mHandler, so the toast runs there even if
            // done is called on another thread.
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Written in bcCallback and read in mHandler; each callback overwrites it before sending its
     * message.
     */
    private String toastMsg;
    /**
     * Constructed during field initialisation, so it binds to the looper of the thread creating
     * the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                toast(toastMsg);
            }
            return true;
        }
    });

    private ProgressDialog loadingDialog;

    @Subscribe
    public void onMessageEvent2(MessageEvent event) {
        // Only events whose data matches the password marker are handled; the action text is
        // treated as the raw password and stored as its MD5 before the order is paid.
        if (event.getData().equalsIgnoreCase("输入的密码")) {
            payWord = MD5Utils.encode(event.getAction());

            //支付
            payOrder();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Same single json-field request format as payOrder, with cmd set to getUserInfo.
        Map map = new HashMap();
        map.put("uid", config.getUid());
        map.put("cmd", "getUserInfo");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        OkGo.<GetUserInfoModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<GetUserInfoModel>() {
                    @Override
                    public void onSuccess(Response<GetUserInfoModel> response) {
                        // Fresh profile values are written to config and saved before the payment
                        // choice is checked, so the balance and password flag below come from the
                        // server rather than stale storage.
                        mUserInfoModel = response.body();

                        config.setMoney(mUserInfoModel.getMoney());
                        config.setMoney1(mUserInfoModel.getMoney1());
                        config.setMoney2(mUserInfoModel.getMoney2());
                        config.setIcon(mUserInfoModel.getIcon());
                        config.setBalance(mUserInfoModel.getBalance());
                        config.setSex(mUserInfoModel.getSex());
                        config.setAge(mUserInfoModel.getAge());
                        config.setPhone(mUserInfoModel.getPhone());
                        config.setFlag(mUserInfoModel.getFlag());
                        config.setRemind(mUserInfoModel.getRemind());
                        config.setIsApply(mUserInfoModel.getIsApply());
                        config.setNickName(mUserInfoModel.getNickName());
                        config.setPayword(mUserInfoModel.getPayword());
                        config.savePreferences();

                        // Stops here when no channel is chosen, after the profile has already been
                        // saved.
                        if (payType == 0) {
                            toast("请选择支付方式");
                            return;
                        }

                        // Converts the amount to fen, rounding away floating error; for example
                        // "12.34" gives 1233.9999… and rounds to 1234. A null or non-numeric
                        // amount makes Double.valueOf throw.
                        int amountFen = (int) Math.round(Double.valueOf(amount) * 100);

                        if (payType == 1) {//余额支付
                            // When the stored payword flag is 2, the user is sent to PhoneActivity
                            // with type "1" instead of entering a password.
                            if (config.getPayword() == 2) {
                                toast("请先设置支付密码");
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                startBaseActivity(PhoneActivity.class, bundle);
                            } else {

                                // Compares the refreshed balance with the amount; for example 50
                                // minus 12.34 leaves 37.66, which is not negative, so the password
                                // screen opens.
                                double price = Double.valueOf(config.getBalance()) - Double.valueOf(amount);
                                if (price >= 0) {

                                    // Payment does not happen here; it resumes in onMessageEvent2
                                    // once the password screen posts its event.
                                    EditPwdActivity.actionStart(PaymentMethodActivity.this, amount);

                                } else {
                                    toast("余额不足，请充值！");
                                }
                            }

                        }
                        // Both SDK checks must pass before the WeChat bill is sent; otherwise the
                        // user only gets a toast.
                        if (payType == 2) {//微信支付
                            if (BCPay.isWXAppInstalledAndSupported() && BCPay.isWXPaySupported()) {
                                // Sends the suffixed orderNumber as both title and bill number,
                                // the amount in fen and the user's uid as buyer id.
                                beeCloudPay(BCReqParams.BCChannelTypes.WX_APP, orderNumber, amountFen, orderNumber, config.getUid(), "");
                            } else {
                                toast("您尚未安装微信或者安装的微信版本不支持");
                            }

                        }
                        if (payType == 3) {//支付宝支付
                            // Alipay goes straight to BeeCloud with the same arguments as WeChat,
                            // without an installation check.
                            beeCloudPay(BCReqParams.BCChannelTypes.ALI_APP, orderNumber, amountFen, orderNumber, config.getUid(), "");
                        }


                    }

                    @Override
                    public void onError(Response<GetUserInfoModel> response) {
                        super.onError(response);
                        // Same error display as in payOrder; no payment branch runs when the
                        // profile request fails.
                        ToastUtil.showShortToastSafe(MyApplication.getContext(), response.getException().getMessage());
                    }

                });
    }
}
