/*
 * Serializable record of one item entry: skuName, createDate, headimg, nickname, cover, content
 * and id. It also nests a skus list of SkuListBean entries.
 */
package com.elvora.car.bean;

import java.io.Serializable;
import java.util.List;

public class ItemListBean implements Serializable {
    public String skuName;
    public String createDate;
    public String headimg;
    public String nickname;
    public String cover;
    public String content;
    public String id;
    public List<SkuListBean> skus;
}
