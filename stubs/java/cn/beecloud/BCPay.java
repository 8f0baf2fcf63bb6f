// Stand-in for BeeCloud's cn.beecloud.BCPay (the payment service cannot be had here): every payment request is
// answered unpaid (CANCEL), off the main thread as BeeCloud answers; only a test's own call to answer() sets
// another answer, for the next request alone.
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

    public void reqPaymentAsync(PayParams params, final BCCallback callback) {
        final BCPayResult result = takeAnswer();
        new Thread(new Runnable() {
            @Override
            public void run() {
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
}
