/*
 * Pulls the "resultStatus" and "result" entries out of a raw result map; other keys are ignored.
 * Either field stays null when its key is absent, and both stay null when the map itself is null.
 */
package com.elvora.car.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 payV2 的返回: resultStatus 为 9000 则支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals treats a null key as unequal to both names, so such an entry is
        // skipped.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
