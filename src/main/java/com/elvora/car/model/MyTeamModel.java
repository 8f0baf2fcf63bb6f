/*
 * Holds one page of team entries with the total page count; each entry has money, name, time and
 * cover as read-only Strings.
 */
package com.elvora.car.model;

import java.util.List;

public class MyTeamModel extends BaseModel {
    /**
     * An int, 0 when never assigned, while every entry field is text.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String money;
        private String name;
        private String time;
        private String cover;

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getCover() {
            return cover;
        }
    }
}
