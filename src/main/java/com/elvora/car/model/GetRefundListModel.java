/*
 * Holds a list of refund reasons, each with an id and name read through getters and a check flag
 * the client toggles.
 */
package com.elvora.car.model;

import java.util.List;

public class GetRefundListModel extends BaseModel {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String id;
        private String name;
        private boolean check;//选中的原因

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Named getCheck rather than isCheck; the flag is false until setCheck changes it.
         */
        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
