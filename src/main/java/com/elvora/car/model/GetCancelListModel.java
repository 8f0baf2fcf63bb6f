/*
 * Response listing id and name pairs, read-only through getters; its rows are not Serializable.
 */
package com.elvora.car.model;

import java.util.List;

public class GetCancelListModel extends BaseModel {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
