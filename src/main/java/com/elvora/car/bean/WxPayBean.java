/*
 * Holds the result of placing a WeChat Pay order: a nested PayInfoBean with six string parameters
 * used to launch payment. No setter or constructor assigns these private fields, so they can only
 * be filled through reflection or deserialization.
 */
package com.elvora.car.bean;

import java.io.Serializable;

/**
 * 微信支付下单的返回: 调起微信支付的参数
 */
public class WxPayBean implements Serializable {
    private PayInfoBean payInfo;

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    /**
     * Static nested, so it can be created without an outer WxPayBean instance.
     */
    public static class PayInfoBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
