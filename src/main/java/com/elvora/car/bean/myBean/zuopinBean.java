/*
 * Describes one master's work: author ids, nickname and avatar, title, repost source, body, cover,
 * images and date. It also holds the viewer's follow, heart and star flags and the counts that go
 * with them. String getters turn null into "", and getImgs stores an empty list on first access.
 * Setters exist only for the follow, heart and star flags and the heart and star counts. The
 * comment and repost counts cannot change after they are filled.
 */
package com.elvora.car.bean.myBean;

import com.elvora.car.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大师作品
 */
public class zuopinBean extends BaseBean implements Serializable {
    String id;
    String dashiId;//大师id
    String autherId;//作者用户id
    String nickname;
    String headimg;
    String title;
    int leixing;//1 转载
    String zhuanzaichuchu;//转载出处
    String content;
    String fengmian;//封面
    List<String> imgs;
    String createDate;
    /**
     * Primitive flags and counts: a missing value reads as 0.
     */
    int ifGuanzhu;
    int ifHongxin;
    int ifXingxing;
    int hongxinNum;//红心数
    int xingxingNum;//星星数
    int pinglunNum;//评论数
    int zhuanfaNum;//转发数

    public zuopinBean() {
        super();
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getDashiId() {
        return dashiId==null?"":dashiId;
    }

    public String getAutherId() {
        return autherId==null?"":autherId;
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

    public int getLeixing() {
        return leixing;
    }

    public String getZhuanzaichuchu() {
        return zhuanzaichuchu==null?"":zhuanzaichuchu;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public String getFengmian() {
        return fengmian==null?"":fengmian;
    }

    /**
     * Stores the new empty list, so later calls and any additions share it.
     */
    public List<String> getImgs() {
        if (imgs==null) {
            imgs = new ArrayList<>();
        }
        return imgs;
    }

    public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public int getIfGuanzhu() {
        return ifGuanzhu;
    }

    public void setIfGuanzhu(int ifGuanzhu) {
        this.ifGuanzhu = ifGuanzhu;
    }

    public int getIfHongxin() {
        return ifHongxin;
    }

    public void setIfHongxin(int ifHongxin) {
        this.ifHongxin = ifHongxin;
    }

    public int getIfXingxing() {
        return ifXingxing;
    }

    public void setIfXingxing(int ifXingxing) {
        this.ifXingxing = ifXingxing;
    }

    public int getHongxinNum() {
        return hongxinNum;
    }

    /**
     * Nothing here ties this count to ifHongxin; a caller that toggles the flag must adjust the
     * count itself, and the same holds for the star pair.
     */
    public void setHongxinNum(int hongxinNum) {
        this.hongxinNum = hongxinNum;
    }

    public int getXingxingNum() {
        return xingxingNum;
    }

    public void setXingxingNum(int xingxingNum) {
        this.xingxingNum = xingxingNum;
    }

    public int getPinglunNum() {
        return pinglunNum;
    }

    public int getZhuanfaNum() {
        return zhuanfaNum;
    }
}
