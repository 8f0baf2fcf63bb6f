/*
 * Contract for items that supply the Chinese text used to sort them by pinyin.
 */
package com.elvora.car.utils.cn;

/**
 * 可按拼音排序的数据：返回用来排序的中文
 */
public interface CN {
    String chinese();
}
