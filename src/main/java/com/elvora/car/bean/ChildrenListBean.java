/*
 * Wide serializable record mixing product, pricing, order, comment, store, user and coupon fields,
 * so one type can carry whichever subset a response fills in. Any string field left unfilled stays
 * null.
 */
package com.elvora.car.bean;

import java.io.Serializable;
import java.util.List;

public class ChildrenListBean implements Serializable{
    public String memberprice;
    public String freightName;
    public String quantity;
    public String likeNums;
    public String parentId;
    public String createTime;
    public String coverUrl;
    public String productName;
    public String money;
    public String specificationsName;
    public String headImg;
    public String title;
    public String productId;
    public String productImage;
    public String sales;
    public String userName;
    public String specificationsId;
    public String industryName;
    public String userId;
    public String cover;
    public String id;
    public String endDate;
    public String picture;
    public String orderData;
    public String storeId;
    public String attributeValueId;
    public String content;
    public String replyData;

    public String num;
    public String sort;
    public String name;
    public String attributeValueName;
    public String serviceId;
    public String price;
    public String colorId;
    public String colorName;
    public String order;
    /**
     * goodsList nests ThreeMapBean entries, each with its own id, name, prices and cover.
     */
    public List<ThreeMapBean> goodsList;

    public String forUserName;
    public String forUserId;
    public String freightPrice;
    public String repliesContent;
    /**
     * isSelect is a primitive flag defaulting to false; unlike the string fields it is never null.
     */
    public boolean isSelect;
    /**
     * items nests ItemListBean entries, which in turn hold SkuListBean lists, giving a three-level
     * tree of this bean, its items and their skus.
     */
    public List<ItemListBean> items;
    public String couponName;
    public String image;
    public String marketPrice;
    public String salesVolume;
    public String type;
}
