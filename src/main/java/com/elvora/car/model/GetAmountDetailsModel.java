package com.elvora.car.model;

import java.util.List;

/**
 * One page of amount history, with a total page count; every field of a row is a string.
 */
public class GetAmountDetailsModel extends BaseModel {
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Rows are not Serializable, unlike the message and address entries.
     */
    public static class DataListBean {
        /**
         * 3、4、13、14 收入，12 提现
         */
        private String type;
        /**
         * A string, so totalling rows needs parsing; for example, "5.00" and "3.50" sum to 8.5
         * only after conversion.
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
