// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push service cannot be had here): the device
// has no registration id, so it answers an empty one, as JPush does before it has registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Always empty here, unlike JPush once registered.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
