/*
 * Runs a balance top-up screen: the user types an amount, picks a payment channel in the radio
 * group and taps pay. The pay handler validates the text, converts it to cents, and posts an
 * addUserMoney request to the server. When that succeeds, the server's order number starts a
 * BeeCloud payment whose callback maps the result to a message. The steps share state through
 * fields: payType, billTotalFee, toastMsg and loadingDialog. beeCloudPay must create the dialog
 * before the callback dismisses it, and the callback writes toastMsg before handing a message to
 * mHandler.
 */
package com.elvora.car.membercenter.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.google.gson.Gson;
import com.selmeria.library.base.BaseTooBarActivity;
import com.selmeria.library.utils.StringUtil;
import com.selmeria.library.widget.KeyRadioGroupV1;
import com.selmeria.library.widget.MyRadioButton;
import com.elvora.car.R;
import com.elvora.car.activity.PaySuccessActivity;
import com.elvora.car.http.Api;
import com.elvora.car.http.callback.DialogCallback;
import com.elvora.car.model.AddUserMoneyModel;
import com.elvora.car.utils.SPUserUtils;
import com.elvora.car.utils.CashierInputFilter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 余额充值<br>
 */

public class RepaidBalanceActivity extends BaseTooBarActivity {
    @BindView(R.id.money)
    EditText mMoney;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.wxpay)
    MyRadioButton mWxpay;
    @BindView(R.id.llwxpay)
    LinearLayout mLlwxpay;
    @BindView(R.id.alipay)
    MyRadioButton mAlipay;
    @BindView(R.id.llalipay)
    LinearLayout mLlalipay;
    @BindView(R.id.rg_bottom)
    KeyRadioGroupV1 mRgBottom;
    /**
     * Stays 0 until the radio listener assigns it, and onViewClicked refuses to continue while it
     * is 0; addUserMoney starts a payment only for 2 or 3.
     */
    private int payType = 0;//1余额支付 2微信支付 3 支付宝支付
    /**
     * Amount in cents, set in onViewClicked and read later inside the server callback for both the
     * bill title and the charged fee.
     */
    int billTotalFee;
    private ProgressDialog loadingDialog;
    /**
     * Carries the callback's text to mHandler through the field rather than inside the Message.
     */
    private String toastMsg;
    private static final int PERMISSIONS_REQUEST_CODE = 1002;
    /**
     * Assigned in initView; addUserMoney and the payment call read the uid from it, so initView
     * must have run first.
     */
    private SPUserUtils config;
    /**
     * Passed to BeeCloud as the optional "orderType" extra parameter on every payment.
     */
    private int orderType=2;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Asks for phone-state and storage permissions as soon as the view is built; the answer
        // does not change the payment flow.
        requestPermission();
        config = SPUserUtils.sharedInstance();

        // Ids other than the three listed leave payType unchanged.
        mRgBottom.setOnCheckedChangeListener(new KeyRadioGroupV1.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(KeyRadioGroupV1 group, int checkedId) {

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
                }


            }
        });
        InputFilter[] filters = {new CashierInputFilter()};//使用自定义的输入过滤器
        mMoney.setFilters(filters);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_repaid_balance;
    }

    @Override
    public void initTooBar() {
        setTitle("余额充值");
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // The empty check comes first so Double.valueOf is not handed an empty string.
        if (TextUtils.isEmpty(mMoney.getText().toString())) {
            toast("请输入金额");
            return;
        }
        // Zero or negative amounts fall through to the "请输入充值金额" toast without contacting the
        // server.
        if (Double.valueOf(mMoney.getText().toString()) > 0) {
            if (payType == 0) {
                toast("请选择支付方式");
                return;
            }
            // Rounding instead of casting matters: 0.29 * 100 is 28.999999999999996 as a double,
            // so a plain int cast would give 28 while Math.round gives 29.
            billTotalFee = (int) Math.round(Double.valueOf(mMoney.getText().toString()) * 100);
            addUserMoney();
        } else {
            toast("请输入充值金额");
        }

    }

    private void requestPermission() {
        try {
            // Only on API 23 and above, and only when either permission is missing, are both
            // requested together with PERMISSIONS_REQUEST_CODE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returns early on an empty or denied result and otherwise just breaks, so no branch
        // triggers further work.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE: {
                if (grantResults.length == 0) {
                    return;
                }
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Shared by every beeCloudPay call; it dismisses the dialog, turns the result string into
     * toastMsg, and only SUCCESS also opens PaySuccessActivity and finishes this screen.
     */
    BCCallback bcCallback=
            new BCCallback() {
                public void done(final BCResult bcResult) {

                    /**
                     * 此处如果涉及到UI操作，记得切换到主线程，
                     *
                     */
                    final BCPayResult bcPayResult = (BCPayResult) bcResult;
                    loadingDialog.dismiss();
                    String result = bcPayResult.getResult();

                    Message msg = mHandler.obtainMessage();
                    // Starts at 1 and only SUCCESS raises it to 2, the one value mHandler toasts,
                    // so other outcomes reach only the log.
                    msg.what = 1;

                    switch (result) {

                        case "SUCCESS":
                            msg.what = 2;
                            toastMsg = "支付成功";
                            startBaseActivity(PaySuccessActivity.class);
                            finish();
                            break;

                        case "FAIL":
                            //在支付失败时，bcPayResult中会包含错误代码（errCode）和错误消息（errMsg）
                            toastMsg = "支付失败, 原因: " + bcPayResult.getErrCode() +
                                    " # " + bcPayResult.getErrMsg() +
                                    " # " + bcPayResult.getDetailInfo();
                            // Replaces the generic failure text when BeeCloud reports
                            // PAY_FACTOR_NOT_SET with detail info beginning "支付宝参数".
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
                    mHandler.sendMessage(msg);
                }
            }
    ;

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity; returning true marks each message as handled.
     */
    private Handler mHandler =new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    toast(toastMsg);
                    break;
            }
            return true;
        }
    });

    /**
     * Builds the BeeCloud request from the given values and sends it asynchronously with
     * bcCallback; the dialog is created here so the callback has an instance to dismiss.
     */
    private void beeCloudPay(BCReqParams.BCChannelTypes channelType,
                           String billTitle,
                           int billTotalFee,
                           String billNum,
                           String buyerId,
                           String couponId) {

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        BCPay.PayParams payParam = new BCPay.PayParams();

        payParam.channelType = channelType;
        payParam.billTitle = billTitle;
        payParam.billTotalFee = billTotalFee;
        payParam.billNum = billNum;
        payParam.buyerId = buyerId;

        // An empty or null couponId leaves the parameter unset instead of sending an empty coupon.
        if (!TextUtils.isEmpty(couponId)) {
            payParam.couponId = couponId;
        }
        Map<String,String> optional =new HashMap<>();
        optional.put("orderType", String.valueOf(orderType));
        payParam.optional =optional;


        Logger.d("支付渠道:"+payParam.channelType.name()+"\n商品描述:"+billTitle+"\n订单金额, 单位为分:"+billTotalFee+"\n商户自定义订单号:"+billNum+"\n商家自定义的消费者Id:"+buyerId+"\n卡券Id:"+couponId+"\n扩展参数orderType:" + orderType);

        BCPay.getInstance(this).reqPaymentAsync(payParam, bcCallback);

    }

    /**
     * 创建订单
     */
    private void addUserMoney() {

        // The body is one form field "json" holding this serialized map; money goes as the typed
        // text in yuan, while the payment later uses billTotalFee in cents.
        Map<String, String> params = new HashMap<>();
        params.put("uid", config.getUid());
        params.put("cmd", "addUserMoney");
        params.put("money",mMoney.getText().toString());


        String json = new Gson().toJson(params);

        OkGo.<AddUserMoneyModel>post(Api.service)
                .tag(this)
                .params("json", json)
                .execute(new DialogCallback<AddUserMoneyModel>() {
                    @Override
                    public void onSuccess(Response<AddUserMoneyModel> response) {
                        AddUserMoneyModel model = response.body();

                        // The bill number is the server's order number followed by
                        // StringUtil.intRandom(1000, 9999), so order "A100" with 5321 becomes
                        // "A1005321"; the title embeds cents, e.g. "充值消费1250分" for 12.5.
                        if (payType == 2) {
                            beeCloudPay(BCReqParams.BCChannelTypes.WX_APP,
                                    "充值消费" + billTotalFee + "分",
                                    billTotalFee,
                                    model.getOrderNum()+ StringUtil.intRandom(1000,9999),
                                    config.getUid(),
                                    "");
                        }
                        if (payType == 3) {

                            beeCloudPay(BCReqParams.BCChannelTypes.ALI_APP,
                                    "充值消费" + billTotalFee + "分",
                                    billTotalFee,
                                    model.getOrderNum()+ StringUtil.intRandom(1000,9999),
                                    config.getUid(),
                                    "");
                        }

                    }
                });
    }
}
