/*
 * Holds one page of DataListBean entries, with total kept as a string beside the page data.
 */
package com.elvora.car.bean;

import java.util.List;

public class BillResponsePageEntityBean {
    public String total;
    public List<DataListBean> data;
}
