/*
 * One page of reviews. It holds a number string, an int totalPage and rows, each with an icon,
 * nickname, score, content, time and image list, all exposed read-only through getters.
 */
package com.elvora.car.model;

import java.util.List;

/**
 * 商品评价列表
 */
public class GetEvaluateListModel extends BaseModel {
    /**
     * A string kept beside the int totalPage; this class gives it no numeric meaning.
     */
    private String number;
    private int totalPage;
    private List<DataListBean> dataList;

    public String getNumber() {
        return number;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String icon;
        private String nickName;
        private String orderScore;
        private String content;
        private String time;
        /**
         * A list of image strings, null until set, so a review without this field needs a null
         * check before the list is read.
         */
        private List<String> imageList;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrderScore() {
            return orderScore;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
