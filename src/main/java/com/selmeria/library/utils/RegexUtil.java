/*
 * Accepts exactly 11 digits that start with 1 and then a digit from 3 to 9, such as 13912345678;
 * null fails.
 */
package com.selmeria.library.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 手机号
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
