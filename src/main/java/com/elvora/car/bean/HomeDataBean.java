/*
 * Carries the home-page data: a remaining-time string plus banner and goods lists of DataListBean.
 */
package com.elvora.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 cmd=getHomeData: 轮播图, 限时抢购的剩余时间(毫秒)和商品
 */
public class HomeDataBean implements Serializable {
    public String time;
    public List<DataListBean> adList;
    public List<DataListBean> goodsList1;
}
