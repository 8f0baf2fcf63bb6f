package com.elvora.car.utils;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * 金额保留两位小数
     */
    public static String formatMoney(double money) {
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * 保留一位小数（折扣）
     */
    public static String formatMoney1(double money) {
        return new DecimalFormat("0.0").format(money);
    }
}
