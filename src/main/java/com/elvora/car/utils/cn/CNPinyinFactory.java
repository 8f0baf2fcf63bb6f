/*
 * Turns a list of CN items into CNPinyin wrappers by transliterating each item's Chinese text to
 * uppercase ASCII pinyin with ICU, ready to be sorted.
 */
package com.elvora.car.utils.cn;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 把中文转成拼音
 */
public class CNPinyinFactory {
    /**
     * Built lazily on first use and then reused; toPinyin is synchronized because this one
     * instance is shared by every caller.
     */
    private static Transliterator transliterator;

    public static <T extends CN> ArrayList<CNPinyin<T>> createCNPinyinList(List<T> list) {
        ArrayList<CNPinyin<T>> pinyins = new ArrayList<>();
        // A null list gives an empty result instead of an exception.
        if (list == null) {
            return pinyins;
        }
        for (T t : list) {
            pinyins.add(new CNPinyin<>(t, toPinyin(t.chinese())));
        }
        return pinyins;
    }

    private static synchronized String toPinyin(String chinese) {
        // Null text becomes empty pinyin, which CNPinyin sorts under '#'.
        if (chinese == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // For example, 北京 becomes "běi jīng", then "bei jing" after Latin-ASCII strips tone marks,
        // then "BEIJING"; Locale.ROOT keeps the uppercasing independent of the device language.
        return transliterator.transliterate(chinese).replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
