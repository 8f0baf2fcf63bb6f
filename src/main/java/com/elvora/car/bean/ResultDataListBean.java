/*
 * Adds a list of DataListBean entries as data on top of BaseBean's result and resultNote.
 */
package com.elvora.car.bean;

import java.util.List;

public class ResultDataListBean extends BaseBean{
    public List<DataListBean> data;
}
