/*
 * Adds a list of strings as data to BaseBean's result and resultNote.
 */
package com.elvora.car.bean;

import java.util.List;

public class StringDataListResultBean extends BaseBean{
    public List<String> data;
}
