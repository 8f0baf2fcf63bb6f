/*
 * Formats money and discount values, checks strings for emptiness and for phone and password
 * format, and reads an asset file into one string.
 */
package com.elvora.car.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 金额保留两位小数
     */
    public static String formatMoney(double money) {
        // Always gives two decimals: 2 becomes 2.00 and 3.456 becomes 3.46.
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * 折扣保留一位小数
     */
    public static String formatMoney1(double money) {
        // Gives at most one decimal: 8.0 becomes 8 and 7.5 stays 7.5.
        return new DecimalFormat("0.#").format(money);
    }

    public static boolean isEmpty(String str) {
        // The literal text null also counts as empty, but whitespace-only text does not, unlike
        // StringUtil.isEmpty.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    /**
     * 手机号
     */
    public static boolean isMobile(String phone) {
        // Requires exactly 11 digits, starting with 1 and then 3 to 9: 13800000000 passes and
        // 12800000000 fails.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 密码：6-16位字母或数字
     */
    public static boolean isPwd(String pwd) {
        // abc12 fails for being too short, and any symbol or space fails.
        return !TextUtils.isEmpty(pwd) && Pattern.matches("^[A-Za-z0-9]{6,16}$", pwd);
    }

    /**
     * 读取assets目录下的文件
     */
    public static String getJson(Context context, String fileName) {
        // Works the same way as GetJsonDataUtil.getJson: lines are joined without breaks, and read
        // errors are logged with the partial text returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
