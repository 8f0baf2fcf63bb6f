/*
 * Holds the detail of one product as read through getters: text and image fields, pricing, store
 * data, delivery settings, spec options and two nested lists. Nothing in the class assigns its
 * fields apart from setSendType, so they are filled from outside, and only the delivery type can
 * be changed after that.
 */
package com.elvora.car.model;

import java.util.List;

/**
 * 商品详情
 */
public class GetGoodsByIdModel extends BaseModel {
    private String title;
    private String cover;
    private List<String> imageList;
    private String price;
    /**
     * Unlike the list models, which keep memberprice as a String, this one is a double and reads
     * 0.0 when never assigned.
     */
    private double memberprice;
    private String amount;
    private String sales;
    private String number;
    private String url;
    private String isCollect;
    private String storeId;
    private String storeName;
    private String logo;
    private String sendType;
    private String sendMoney;
    private String type1;
    private String skuCateName1;
    private String skuCateName2;
    private List<SkuListBean> skuList;
    /**
     * Written with the full package name because inside this class the simple name DataListBean
     * means the nested subclass below, which dataList uses.
     */
    private List<com.elvora.car.bean.DataListBean> parameterList;
    /**
     * Typed by the nested subclass, so its element type is distinct from parameterList's even
     * though the subclass adds no members.
     */
    private List<DataListBean> dataList;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getPrice() {
        return price;
    }

    public double getMemberprice() {
        return memberprice;
    }

    public String getAmount() {
        return amount;
    }

    public String getSales() {
        return sales;
    }

    public String getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLogo() {
        return logo;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendMoney() {
        return sendMoney;
    }

    /**
     * 1.普通商品 2.按车型选规格的商品
     */
    public String getType1() {
        return type1;
    }

    public String getSkuCateName1() {
        return skuCateName1;
    }

    public String getSkuCateName2() {
        return skuCateName2;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public List<com.elvora.car.bean.DataListBean> getParameterList() {
        return parameterList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 评价
     */
    public static class DataListBean extends com.elvora.car.bean.DataListBean {
    }
}
