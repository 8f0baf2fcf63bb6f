// Stand-in for RongCloud IMKit's io.rong.imkit.utils.RongDateUtils: the time of a conversation in its list
// (the time today, "昨天" yesterday, else the date).
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {

    public static String getConversationFormatDate(long time, Context context) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
            if (days == 1) return "昨天";
        }
        return new SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(new Date(time));
    }
}
