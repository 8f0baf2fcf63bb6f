/*
 * Forwards cache clearing to the base library's class of the same name, which must be called by
 * its fully qualified name because of the clash.
 */
package com.elvora.car.utils;

import android.content.Context;

/**
 * 清除应用缓存, 做法在基础库的 DataCleanManager 里
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        com.selmeria.library.utils.DataCleanManager.clearAllCache(context);
    }
}
