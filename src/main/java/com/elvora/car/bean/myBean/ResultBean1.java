/*
 * Carries one page of items of type T plus the page count as text, extending BaseBean and
 * replacing missing values with an empty list or "0" on read.
 */
package com.elvora.car.bean.myBean;

import com.elvora.car.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 返回包含总页数，数据类型的网络数据
 */
public class ResultBean1<T> extends BaseBean implements Serializable {
    List<T> dataList;
    public String totalPage;

    public List<T> getDataList() {
        if (dataList == null) dataList = new ArrayList<>();
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public String getTotalPage() {
        // Only null maps to "0"; an empty string passes through.
        return totalPage == null ? "0" : totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
