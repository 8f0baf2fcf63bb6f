/*
 * Wraps a read-only list of SkuListBean items, the same spec type the product detail model uses.
 */
package com.elvora.car.model;

import java.util.List;

/**
 * 按车型取得的规格列表
 */
public class Sku2ListBean extends BaseModel {
    private List<SkuListBean> dataList;

    public List<SkuListBean> getDataList() {
        return dataList;
    }
}
