/*
 * Describes one group-buy listing: the seller's nickname and avatar, title, content, images, spec,
 * prices, stock, shipping and how many more people are needed. Each String getter turns null into
 * an empty string, so a missing field reads as "" rather than null. The two image-list getters
 * create and store an empty list instead. authorId and ifCollection are public fields that bypass
 * this defaulting.
 */
package com.elvora.car.bean.myBean;

import com.elvora.car.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大师拼单团购
 */
public class pintuanBean extends BaseBean implements Serializable {
    String id;
    String nickname;
    String headimg;
    String title;
    String content;
    String zhutu;//主图，|分隔
    List<String> goodsImgs;
    List<String> fenleiImgs;
    String guige;//规格，|分隔
    String pintuanPrice;//拼团价
    String yuanjia;//原价
    String kucun;//库存
    int yunfeiType;//0 运费 1 免运费
    String yunfei;
    String daichengtuanNum;//待成团人数
    public String authorId;
    public String ifCollection;

    public pintuanBean() {
        super();
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getNickname() {
        return nickname==null?"":nickname;
    }

    public String getHeadimg() {
        return headimg==null?"":headimg;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public String getZhutu() {
        return zhutu==null?"":zhutu;
    }

    /**
     * Creates and stores an empty list on first access, so later calls return that same list and
     * additions to it persist.
     */
    public List<String> getGoodsImgs() {
        if (goodsImgs==null) {
            goodsImgs = new ArrayList<>();
        }
        return goodsImgs;
    }

    public List<String> getFenleiImgs() {
        if (fenleiImgs==null) {
            fenleiImgs = new ArrayList<>();
        }
        return fenleiImgs;
    }

    public String getGuige() {
        return guige==null?"":guige;
    }

    public String getPintuanPrice() {
        return pintuanPrice==null?"":pintuanPrice;
    }

    public String getYuanjia() {
        return yuanjia==null?"":yuanjia;
    }

    public String getKucun() {
        return kucun==null?"":kucun;
    }

    /**
     * Primitive int, so an absent value reads as 0, which the field note marks as the
     * paid-shipping case.
     */
    public int getYunfeiType() {
        return yunfeiType;
    }

    public String getYunfei() {
        return yunfei==null?"":yunfei;
    }

    public String getDaichengtuanNum() {
        return daichengtuanNum==null?"":daichengtuanNum;
    }
}
