/*
 * List helpers: a null-safe emptiness check, joining strings with a separator, and picking map
 * values in key order.
 */
package com.elvora.car.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 用 separator 连起来
     */
    public static String getString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes only between items, so [a, b, c] with "," gives "a,b,c", and an
            // empty list gives an empty string.
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * 按 keys 的顺序取出 map 里有的值
     */
    public static List<String> getValues(List<String> keys, Map<String, String> map) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            // Keys absent from the map are skipped, so the result can be shorter than keys.
            if (map.containsKey(key)) {
                values.add(map.get(key));
            }
        }
        return values;
    }
}
