/*
 * Holds one page of a message list: the result fields inherited from BaseModel, a total page count
 * and the messages on this page. Each message is a Serializable bean of id, title, content and
 * time strings, so it can be placed in an Intent extra or a Bundle.
 */
package com.elvora.car.membercenter.model;

import com.elvora.car.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class GetMessageListModel extends BaseModel {
    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
}
