/*
 * Reads and writes single values in the config preferences file, opening it through the given
 * context on each call. saveString uses apply, so later reads see the value at once while the disk
 * write happens asynchronously.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtil {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }
}
