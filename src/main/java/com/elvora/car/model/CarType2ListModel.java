/*
 * Response for the second car type level. Each entry carries its own list of model entries, so one
 * reply holds two nesting levels. Every level is Serializable, so a whole entry, including its
 * nested model list, can be passed between screens in one extra.
 */
package com.elvora.car.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车型二级（车系）及其车型
 */
public class CarType2ListModel extends BaseModel {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {
        private String id;
        private String name;
        /**
         * Null until set, so an entry without models needs a null check before its list is read.
         */
        private List<CarModelListBean> carModelList;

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

        public List<CarModelListBean> getCarModelList() {
            return carModelList;
        }

        public void setCarModelList(List<CarModelListBean> carModelList) {
            this.carModelList = carModelList;
        }

        /**
         * Innermost entry. Besides id, name and cover, it keeps a url string that the code here
         * does not interpret.
         */
        public static class CarModelListBean implements Serializable {
            private String id;
            private String name;
            private String cover;
            private String url;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
