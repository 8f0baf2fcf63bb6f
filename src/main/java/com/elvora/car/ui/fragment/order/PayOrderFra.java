/*
 * Pays one order either from the account balance or through BeeCloud's WeChat or Alipay app
 * channels, using orderNum, money and type from the fragment arguments. The balance path asks for
 * the pay password and sends its MD5Utils encoding to the endpoint chosen by type. The third-party
 * path asks BCPay for the payment. Both paths end in paySuccess, which shows a toast, sends
 * EVT_PaySuccess through eventCenter and calls finishSelf on the host.
 */
package com.elvora.car.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elvora.car.R;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.biz.EventCenter;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.ui.fragment.TitleFragment;
import com.elvora.car.utils.BigDecimalUtils;
import com.elvora.car.utils.ToastUtil;
import com.elvora.car.view.InputDialog;
import com.selmeria.library.utils.MD5Utils;

import java.util.HashMap;
import java.util.Map;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;
import okhttp3.Response;

/**
 * 支付订单: 余额(支付密码)、微信、支付宝
 */
public class PayOrderFra extends TitleFragment {

    private String orderNum;
    /**
     * The amount as text; it is shown with a ¥ prefix and sent unchanged to the balance endpoint.
     */
    private String money;
    private int type;//0 商品订单 1 大师拼团单独购买 2 卷材拼单 3 大师拼团
    private RadioGroup rgPay;

    @Override
    public String getTitleName() {
        return "支付订单";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_pay_order, container, false);
        // Expects orderNum, money and type in the arguments. A missing type reads as 0, the
        // product order.
        orderNum = getArguments().getString("orderNum");
        money = getArguments().getString("money");
        type = getArguments().getInt("type");
        ((TextView) rootView.findViewById(R.id.tvMoney)).setText("¥" + money);
        rgPay = rootView.findViewById(R.id.rgPay);
        rootView.findViewById(R.id.tvPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no option checked, getCheckedRadioButtonId returns -1, which matches no
                // case, so the tap does nothing.
                switch (rgPay.getCheckedRadioButtonId()) {
                    case R.id.rbBalance:
                        new InputDialog(mContext, "支付密码", "请输入支付密码", new InputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content) {
                                // The entered text goes through MD5Utils.encode before balancePay
                                // sends it as payword.
                                balancePay(MD5Utils.encode(content));
                            }
                        }).show();
                        break;
                    case R.id.rbWechat:
                        thirdPay(BCReqParams.BCChannelTypes.WX_APP);
                        break;
                    case R.id.rbAlipay:
                        thirdPay(BCReqParams.BCChannelTypes.ALI_APP);
                        break;
                }
            }
        });
        return rootView;
    }

    private String payUrl() {
        // Types 1, 2 and 3 pick their own endpoints; 0 and any other value fall back to
        // Url.payOrder.
        switch (type) {
            case 1:
                return Url.dashiPintuanDanduOrderPay;
            case 2:
                return Url.juancaiOrderPay;
            case 3:
                return Url.dashiPintuanOrderPay;
            default:
                return Url.payOrder;
        }
    }

    private void balancePay(String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderNumber", orderNum);
        params.put("payType", "0");
        params.put("payword", pwd);
        params.put("money", money);
        mOkHttpHelper.post_json(getContext(), payUrl(), params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                paySuccess();
            }

            // A failed balance payment leaves the screen open, with no extra handling here.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void thirdPay(BCReqParams.BCChannelTypes channelType) {
        BCPay.PayParams payParams = new BCPay.PayParams();
        payParams.channelType = channelType;
        payParams.billTitle = "订单支付";
        // The amount string is multiplied by 100 and cast to int, so "12.50" gives 1250. Any
        // fraction left after scaling is dropped.
        payParams.billTotalFee = (int) BigDecimalUtils.multiply(money, "100");
        payParams.billNum = orderNum;
        payParams.buyerId = userId;
        BCPay.getInstance(mContext).reqPaymentAsync(payParams, new BCCallback() {
            @Override
            public void done(BCResult bcResult) {
                String result = ((BCPayResult) bcResult).getResult();
                // Posted through runOnUiThread so the toast and finish run on the UI thread,
                // whatever thread delivers the callback.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("SUCCESS".equals(result)) {
                            paySuccess();
                        } else {
                            // Only "SUCCESS" counts as paid. "CANCEL" gets the cancel message and
                            // every other result gets the generic failure message.
                            ToastUtil.show("CANCEL".equals(result) ? "取消支付" : "支付失败");
                        }
                    }
                });
            }
        });
    }

    private void paySuccess() {
        ToastUtil.show("支付成功");
        // Sent before finishSelf, so listeners hear of the payment before the host is finished.
        eventCenter.sendType(EventCenter.EventType.EVT_PaySuccess);
        act.finishSelf();
    }
}
