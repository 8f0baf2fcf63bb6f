package com.elvora.car.model;

import java.util.List;

/**
 * One page of balance history, with a total page count; every field of a row is a string.
 */
public class GetBalanceDetailsListModel extends BaseModel {
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Uses a different type rule from GetAmountDetailsModel: here a single code marks spending,
     * and every other value counts as income.
     */
    public static class DataListBean {
        /**
         * 1 支出，其他 收入
         */
        private String type;
        /**
         * A string, so arithmetic on it needs parsing first.
         */
        private String money;
        private String title;
        private String time;

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
