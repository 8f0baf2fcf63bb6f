/*
 * Carries a list of DataListBean items, stored as the caller's list reference.
 */
package com.elvora.car.event;

import com.elvora.car.bean.DataListBean;

import java.util.List;

public class SelectFriendEvent {
    public List<DataListBean> list;

    public SelectFriendEvent(List<DataListBean> list) {
        this.list = list;
    }
}
