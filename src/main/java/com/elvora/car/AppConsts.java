/*
 * Process-wide mutable fields holding the current user's details, read and assigned directly from
 * anywhere; flags are the strings "0" or "1", and the defaults stand for a user not yet loaded.
 */
package com.elvora.car;

/**
 * 当前用户的信息
 */
public class AppConsts {
    public static String userId = "";
    public static String phone = "";
    public static String userName = "";
    public static String userHead = "";
    public static String vip = "1";//新用户的flag，直到取到用户信息
    public static String ifDaili = "0";
    public static String ifAdmin = "0";
    public static String ifJituan = "0";
    public static String point = "0";
    public static boolean isShiMing;//是否实名
    public static boolean isClassify;//首页点分类后跳到分类页
}
