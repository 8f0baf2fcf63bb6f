/*
 * Masks phone numbers for display and validates them through StringUtils.isMobile. Masking returns
 * null, or any string under 11 characters, unchanged.
 */
package com.elvora.car.utils;

/**
 * 手机号显示与校验
 */
public class PhoneAndPwdUtil {

    /**
     * 隐藏中间四位: 138****0001
     */
    public static String hintMiddle(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isPhone(String phone) {
        return StringUtils.isMobile(phone);
    }
}
