/*
 * Response whose dataList is a bare list of strings, with no bean per entry.
 */
package com.elvora.car.model;

import java.util.List;

/**
 * 店铺客服QQ列表
 */
public class GetCustomerListModel extends BaseModel {
    private List<String> dataList;

    public List<String> getDataList() {
        return dataList;
    }
}
