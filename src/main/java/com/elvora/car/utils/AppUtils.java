/*
 * Small app-level helpers: a login check based on the uid stored through SharePrefUtil, plus the
 * package name and version code.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.elvora.car.biz.ActivitySwitcher;
import com.elvora.car.ui.fragment.login.LoginFra;

public class AppUtils {

    /**
     * 已登录返回 true, 否则提示登录并打开登录页
     */
    public static boolean isLogin(Context context) {
        // Reads the value saved under "uid" with null as the fallback. When false is returned, the
        // toast has already been shown and LoginFra has been started.
        if (StringUtil.isEmpty(SharePrefUtil.getString(context, "uid", null))) {
            ToastUtil.show("请先登录");
            ActivitySwitcher.startFragment(context, LoginFra.class);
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
