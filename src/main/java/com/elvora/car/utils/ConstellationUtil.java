/*
 * Maps a month and a day to the Chinese name of a Western zodiac sign, or returns an empty string
 * when no range matches.
 */
package com.elvora.car.utils;

public class ConstellationUtil {
    /**
     * The twelve ranges do not overlap, so at most one branch assigns and their order does not
     * matter. For example, month 3 with day 21 sets Aries. Days are checked only against the start
     * or end of each sign, so there is no check that the date itself exists, and a month outside 1
     * to 12 returns "".
     */
    public static String constellation(int month,int day) {
        String mXingzuo = "";
        if ((month == 1 && day >=20) || (month == 2 && day <=18))
            mXingzuo = "水瓶座";

        if ((month == 2 && day >=19) || (month == 3 && day <=20))
            mXingzuo = "双鱼座";

        if ((month == 3 && day >=21) || (month == 4 && day <=19))
            mXingzuo = "白羊座";

        if ((month == 4 && day >=20) || (month == 5 && day <=20))
            mXingzuo = "金牛座";

        if ((month == 5 && day >=21) || (month == 6 && day <=21))
            mXingzuo = "双子座";

        if ((month == 6 && day >=22) || (month == 7 && day <=22))
            mXingzuo = "巨蟹座";

        if ((month == 7 && day >=23) || (month == 8 && day <=22))
            mXingzuo = "狮子座";

        if ((month == 8 && day >=23) || (month == 9 && day <=22))
            mXingzuo = "处女座";

        if ((month == 9 && day >=23) || (month == 10 && day <=23))
            mXingzuo = "天秤座";

        if ((month == 10 && day >=24) || (month == 11 && day <=22))
            mXingzuo = "天蝎座";

        if ((month == 11 && day >=23) || (month == 12 && day <=21))
            mXingzuo = "射手座";

        if ((month == 12 && day >=22) || (month == 1 && day <=19))
            mXingzuo = "摩羯座";

        return mXingzuo;
    }
}
