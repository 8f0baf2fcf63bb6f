/*
 * Pairs an item with the uppercase pinyin of its text and orders such pairs alphabetically by that
 * pinyin, placing entries that do not start with a letter last.
 */
package com.elvora.car.utils.cn;

import java.io.Serializable;

/**
 * 数据及其拼音（大写，不带声调）
 */
public class CNPinyin<T extends CN> implements Serializable, Comparable<CNPinyin<T>> {
    public final T data;
    final String pinyin;

    CNPinyin(T data, String pinyin) {
        this.data = data;
        this.pinyin = pinyin;
    }

    /**
     * 拼音首字母，不是字母时为 '#'
     */
    public char getFirstChar() {
        // Empty pinyin, or a first character outside A–Z such as a digit, both map to '#'.
        char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return c >= 'A' && c <= 'Z' ? c : '#';
    }

    @Override
    public int compareTo(CNPinyin<T> o) {
        char a = getFirstChar();
        char b = o.getFirstChar();
        if (a != b) {
            // '#' sorts after every letter: 'B' against '#' gives -1. Two different letters
            // compare by code, and the same first letter falls through to a full pinyin
            // comparison.
            return a == '#' ? 1 : b == '#' ? -1 : a - b;
        }
        return pinyin.compareTo(o.pinyin);
    }
}
