/*
 * Pairs an int type with one DataListBean, both kept in private fields. The getters and setters
 * store and return these values exactly as given.
 */
package com.elvora.car.event;

import com.elvora.car.bean.DataListBean;

public class SelectSendTypeEvent {
    private int type;

    private DataListBean listBean;

    public SelectSendTypeEvent(int type, DataListBean listBean) {
        this.type = type;
        this.listBean = listBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataListBean getListBean() {
        return listBean;
    }

    public void setListBean(DataListBean listBean) {
        this.listBean = listBean;
    }
}
