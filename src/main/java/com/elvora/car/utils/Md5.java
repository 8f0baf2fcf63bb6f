/*
 * Delegates password encoding to the base library's MD5Utils.encode and returns its result
 * unchanged.
 */
package com.elvora.car.utils;

import com.selmeria.library.utils.MD5Utils;

/**
 * 密码加密: 32位小写md5, 与旧版登录相同
 */
public class Md5 {

    public static String encode(String text) {
        return MD5Utils.encode(text);
    }
}
