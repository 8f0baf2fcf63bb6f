/*
 * Serializable page of DataListBean entries with a string total.
 */
package com.elvora.car.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendListPageBean implements Serializable {
    public String total;
    public List<DataListBean> data;
}
