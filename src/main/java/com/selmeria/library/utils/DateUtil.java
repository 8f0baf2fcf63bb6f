/*
 * Turns an end time written as yyyy-MM-dd HH:mm:ss into the hours, minutes and seconds left from
 * now, held in the immutable Time value.
 */
package com.selmeria.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * 距离结束时间 endTime (yyyy-MM-dd HH:mm:ss) 还剩的时分秒，已结束为0，时间不对为null
     */
    public static Time getTime(String endTime) {
        if (endTime == null) {
            return null;
        }
        long end;
        try {
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(endTime).getTime();
        } catch (ParseException e) {
            return null;
        }
        // Integer division drops part seconds, and a past end clamps to zero; for example, 3725 s
        // left gives 1 h, 2 min, 5 s.
        long seconds = Math.max(0, (end - System.currentTimeMillis()) / 1000);
        // Hours are not capped at 24, so two days left gives 48.
        return new Time((int) (seconds / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60));
    }

    public static class Time {
        private final int hours;
        private final int minutes;
        private final int seconds;

        public Time(int hours, int minutes, int seconds) {
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getSeconds() {
            return seconds;
        }
    }
}
