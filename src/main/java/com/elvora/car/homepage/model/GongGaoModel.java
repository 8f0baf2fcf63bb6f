/*
 * Response model extending BaseModel with a dataList of entries, each holding a nickname and an
 * amount as strings; it offers getters only.
 */
package com.elvora.car.homepage.model;

import com.elvora.car.model.BaseModel;
import java.util.List;

public class GongGaoModel extends BaseModel {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String nickName;
        private String amount;

        public String getNickName() {
            return nickName;
        }

        public String getAmount() {
            return amount;
        }
    }
}
