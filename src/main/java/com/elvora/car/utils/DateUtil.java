/*
 * Splits a millisecond duration into an hours, minutes and seconds Time holder, and formats or
 * reads the current date through SimpleDateFormat and Calendar. Each call builds its own formatter
 * or Calendar, so no instance is shared between callers or threads.
 */
package com.elvora.car.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 毫秒数换成时分秒
     */
    public static Time getTime(long millis) {
        if (millis <= 0) {
            return null;
        }
        // The sub-second remainder is dropped and hours are not wrapped at 24. For example,
        // 3,725,000 ms gives 3725 s, which splits into 1 h, 2 min and 5 s. An input of 999 ms
        // gives a Time of 0, 0, 0 rather than null.
        long seconds = millis / 1000;
        return new Time((int) (seconds / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60));
    }

    /**
     * 当前时间，按给定格式
     */
    public static String getcurrentTime(String format) {
        // Uses the default locale and time zone, and an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 毫秒数按给定格式
     */
    public static String formatDate(long millis, String format) {
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    /**
     * 今年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 本月 (0-11, Calendar 的月份)
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 今天是本月第几天
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static class Time {
        private int hours;
        private int minutes;
        private int seconds;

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
