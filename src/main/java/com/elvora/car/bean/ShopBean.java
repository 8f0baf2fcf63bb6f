/*
 * Extends BaseBean with a store profile: name, code, address, url, logo and several image strings,
 * plus goodsList, couponList and dataList of DataListBean and an imageList of strings.
 */
package com.elvora.car.bean;

import java.util.List;

public class ShopBean extends BaseBean {

    public String code;
    public String address;
    public String license;
    public String name;
    public String url;
    public String logo;
    public List<DataListBean> goodsList;
    public String attorney;
    public String bankImage;
    public String bgImage;
    public String collections;
    public List<DataListBean> couponList;
    public List<DataListBean> dataList;
    public String idDownIcon;
    public String idHandIcon;
    public String idUpIcon;
    public List<String> imageList;
    public String integral;
    /**
     * isCollect and collections are held as strings, so callers compare or parse text rather than
     * reading a boolean or number.
     */
    public String isCollect;
    public String popImg;
    public String protocolImage;
    public String storeBg;
}
