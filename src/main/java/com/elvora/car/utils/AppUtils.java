package com.elvora.car.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 已登录返回 true, 否则提示登录
     */
    public static boolean isLogin(Context context) {
        if (StringUtil.isEmpty(SharePrefUtil.getString(context, "uid", null))) {
            ToastUtil.show("请先登录");
            return false;
        }
        return true;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
