// Stand-in for BeeCloud's cn.beecloud.BCPay (the payment service cannot be had here): every payment request is
// answered unpaid (CANCEL), off the main thread as BeeCloud answers; only a test's own call to answer() sets
// another answer, for the next request alone. A paid answer is told to the app's server (the setting elvora.server)
// first, as BeeCloud's webhook tells it: POST /beecloud/webhook with the bill's number and fee.
package cn.beecloud;

import android.content.Context;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import java.util.Map;

public class BCPay {

    private static final BCPay INSTANCE = new BCPay();
    private static BCPayResult nextAnswer;

    public static BCPay getInstance(Context context) {
        return INSTANCE;
    }

    /** For tests only: the answer to the next payment request. */
    public static synchronized void answer(BCPayResult result) {
        nextAnswer = result;
    }

    private static synchronized BCPayResult takeAnswer() {
        BCPayResult result = nextAnswer != null ? nextAnswer
                : new BCPayResult(BCPayResult.RESULT_CANCEL, -1, "CANCEL", "unpaid");
        nextAnswer = null;
        return result;
    }

    public static boolean isWXAppInstalledAndSupported() {
        return false;
    }

    public static boolean isWXPaySupported() {
        return false;
    }

    public void reqPaymentAsync(final PayParams params, final BCCallback callback) {
        final BCPayResult result = takeAnswer();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (BCPayResult.RESULT_SUCCESS.equals(result.getResult())) {
                    webhook(params);
                }
                callback.done(result);
            }
        }).start();
    }

    public static class PayParams {
        public BCReqParams.BCChannelTypes channelType;
        public String billTitle;
        public Integer billTotalFee;
        public String billNum;
        public String buyerId;
        public String couponId;
        public Map<String, String> optional;
    }

    private static void webhook(PayParams params) {
        String server = System.getProperty("elvora.server");
        if (server == null) {
            return;
        }
        okhttp3.FormBody body = new okhttp3.FormBody.Builder().add("transaction_type", "PAY")
                .add("transaction_id", params.billNum).add("transaction_fee", String.valueOf(params.billTotalFee))
                .add("channel_type", String.valueOf(params.channelType)).build();
        try {
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server + "/beecloud/webhook").post(body).build())
                    .execute().close();
        } catch (java.io.IOException e) {
            // the server did not hear of it, as when BeeCloud's webhook fails
        }
    }
}
