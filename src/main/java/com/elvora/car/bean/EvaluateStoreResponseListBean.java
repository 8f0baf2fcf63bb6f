/*
 * Same shape as BillResponsePageEntityBean: a string total plus a list of DataListBean entries.
 */
package com.elvora.car.bean;

import java.util.List;

public class EvaluateStoreResponseListBean {
    public String total;
    public List<DataListBean> data;
}
