/*
 * Launches screens either as a plain Activity or as a fragment hosted in NaviActivity, whose
 * intentFor builds that intent. Plain launches all pass through startIntent. It adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android refuses to start an
 * activity from such a context without that flag. Result launches go through startForResult, which
 * sends the request from a NaviActivity caller's fragment.
 */
package com.elvora.car.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvora.car.ui.activity.NaviActivity;

/**
 * 打开界面: Activity, 或在 NaviActivity 中打开 TitleFragment
 */
public class ActivitySwitcher {

    public static void start(Context context, Class<?> cls) {
        start(context, cls, null);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startIntent(context, intent);
    }

    public static void startFragment(Context context, Class<?> frgCls) {
        startFragment(context, frgCls, null);
    }

    public static void startFragment(Context context, Class<?> frgCls, Bundle bundle) {
        startIntent(context, NaviActivity.intentFor(context, frgCls, bundle));
    }

    public static void startFrgForResult(Activity act, Class<?> frgCls, Bundle bundle, int requestCode) {
        startForResult(act, NaviActivity.intentFor(act, frgCls, bundle), requestCode);
    }

    /**
     * 在 NaviActivity 中打开时, 结果回到其中的 TitleFragment
     */
    public static void startForResult(Activity act, Intent intent, int requestCode) {
        if (act instanceof NaviActivity) {
            ((NaviActivity) act).getFragment().startActivityForResult(intent, requestCode);
        } else {
            act.startActivityForResult(intent, requestCode);
        }
    }

    private static void startIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
