/*
 * Response list of first-level car type entries. Each entry is Serializable and implements CN,
 * whose chinese method returns the entry's name here.
 */
package com.elvora.car.model;

import com.elvora.car.utils.cn.CN;

import java.io.Serializable;
import java.util.List;

/**
 * 车型一级（品牌）
 */
public class CarType1ListModel extends BaseModel {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable, CN {
        private String id;
        private String name;
        private String cover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * Returns name unchanged, so an entry with a null name gives null.
         */
        @Override
        public String chinese() {
            return name;
        }
    }
}
