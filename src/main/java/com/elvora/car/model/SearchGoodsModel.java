/*
 * Holds search results as a list of the shared GoodsListBean type from the homepage model package.
 */
package com.elvora.car.model;

import com.elvora.car.homepage.model.GoodsListBean;

import java.util.List;

public class SearchGoodsModel extends BaseModel {
    private List<GoodsListBean> dataList;

    public List<GoodsListBean> getDataList() {
        return dataList;
    }
}
