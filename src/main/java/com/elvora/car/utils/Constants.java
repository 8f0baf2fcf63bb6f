/*
 * Holds a shared key string whose value is the same text as its name.
 */
package com.elvora.car.utils;

public class Constants {
    /**
     * 搜索历史
     */
    public static final String Searchlist = "Searchlist";
}
