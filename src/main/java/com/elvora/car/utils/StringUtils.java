package com.elvora.car.utils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PWD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /**
     * 手机号
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * 密码: 6-16位字母或数字
     */
    public static boolean isPwd(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }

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

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
