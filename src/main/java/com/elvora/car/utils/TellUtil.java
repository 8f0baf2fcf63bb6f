/*
 * Places a call straight away with ACTION_CALL, which needs the CALL_PHONE permission. NEW_TASK
 * lets a non-Activity context start it.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class TellUtil {

    public static void tell(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
