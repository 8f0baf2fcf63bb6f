/*
 * Does decimal arithmetic on numeric strings through BigDecimal and converts the results back to
 * double or text.
 */
package com.elvora.car.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额计算
 */
public class BigDecimalUtils {

    public static double add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    public static double multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * 比较大小: v1 大于 v2 为 1, 相等为 0, 小于为 -1
     */
    public static int compare(String v1, String v2) {
        return new BigDecimal(v1).compareTo(new BigDecimal(v2));
    }

    /**
     * v1 除以 v2, 四舍五入取整
     */
    public static String divideInt(String v1, String v2) {
        // Example: 7 / 2 is 3.5 and rounds half up to "4"; a zero divisor throws
        // ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), 0, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 保留 scale 位小数(四舍五入)
     */
    public static double format(double v, int scale) {
        // Going through the string form of v keeps its shortest decimal: 2.675 at scale 2 becomes
        // 2.68, whereas the double's exact binary value would round to 2.67.
        return new BigDecimal("" + v).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String moneyFormat(double money) {
        // DecimalFormat rounds half-even by default, so 0.125 gives "0.12", and 3 gives "3.00".
        return new DecimalFormat("0.00").format(money);
    }
}
