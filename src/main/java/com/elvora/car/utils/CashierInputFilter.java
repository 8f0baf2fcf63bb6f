/*
 * Limits an EditText to whole-number input no greater than 2000. The field rejects any typed text
 * that is not all digits, and it also rejects digits after a leading "0". A candidate is formed by
 * appending the typed text to the current text, then parsed and checked against the cap.
 */
package com.elvora.car.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输出框输入过滤
 */
public class CashierInputFilter implements InputFilter {
    Pattern mPattern;
    private static final int MAX_VALUE = 2000;
    private static final String POINTER = ".";
    /**
     * Zero digits are allowed after a point.
     */
    private static final int POINTER_LENGTH = 0;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9])*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source, as when deleting, is replaced with nothing.
            return "";
        }
        //验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        // With the field holding just "0", typing "5" is rejected, so no "05" forms.
        if (destText.equals("0") && !sourceText.equals(POINTER)) {
            return "";
        }
        //已经输入小数点的情况
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source)) {
                    return "";
                }
                //验证小数点精度
                int index = destText.indexOf(POINTER);
                // With "5." in the field and the caret after the point, dend 2 minus index 1 gives
                // 1, which exceeds 0, so the digit is refused.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            // The pattern matches only runs of digits, so any source containing another character
            // ends here as an empty replacement.
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(source)) && TextUtils.isEmpty(destText) && POINTER.equals(POINTER)) {
                    return "";
                }
            }
        }
        // The typed text is appended to the end of the field text, whatever the caret position:
        // "1999" plus "9" gives 19999, over 2000, so it is dropped, while "200" plus "0" gives
        // exactly 2000, which is kept.
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
