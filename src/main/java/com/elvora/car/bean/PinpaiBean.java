/*
 * Brand entry for the IndexBar library: extends BaseIndexPinyinBean and supplies name as the
 * target text that the index sorts and groups by.
 */
package com.elvora.car.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class PinpaiBean extends BaseIndexPinyinBean {
    private boolean isTop;//是否是最上面的 不需要被转化成拼音的
    private String name;//数据
    List<DataListBean> dataListBeans;
    public String image;
    public String id;
    public String ppName;

    public List<DataListBean> getDataListBeans() {
        return dataListBeans;
    }

    public void setDataListBeans(List<DataListBean> dataListBeans) {
        this.dataListBeans = dataListBeans;
    }

    public PinpaiBean() {
    }

    public PinpaiBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * setName and setTop return this so calls chain, e.g. new
     * PinpaiBean().setName(n).setTop(true).
     */
    public PinpaiBean setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isTop() {
        return isTop;
    }

    public PinpaiBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public String getTarget() {
        return name;
    }

    /**
     * This override and isShowSuspension both return !isTop, so an entry with isTop true gets
     * neither pinyin conversion nor a suspension header, while the default false gets both.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

}
