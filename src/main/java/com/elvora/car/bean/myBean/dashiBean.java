/*
 * Holds one record of text fields, an int flag and a list of strings, extending BaseBean and
 * exposing each field through a getter and setter. String getters return "" for null, getZuopin
 * creates and keeps an empty list on its first call, and getIfGuanzhu returns the raw int. Values
 * are stored exactly as set, with no validation.
 */
package com.elvora.car.bean.myBean;

import com.elvora.car.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class dashiBean extends BaseBean implements Serializable {

    /**
     * Package-private fields, so same-package code that reads them directly can still see null
     * where the getters would return "".
     */
    String id;
    String uid;//用户id
    String nickname;
    String headimg;
    String sex;//性别
    String qianming;//签名
    String jiaxiang;//家乡
    String xianju;//现居
    String gongsi;//公司
    String dizhi;//地址
    String jianjie;//个人简介
    /**
     * The two contact fields are independent, so setting one leaves the other reading as "".
     */
    String lianxiFangshi1;//联系方式
    String lianxiFangshi2;//联系方式
    String createDate;//创建时间

    /**
     * Primitive int, so an unset value reads as 0, the same as an explicit 0.
     */
    int ifGuanzhu;
    String dashiTypeId;
    String dashiTypeName;

    List<String> zuopin;

    public String getDashiTypeName() {
        return dashiTypeName==null?"":dashiTypeName;
    }

    public void setDashiTypeName(String dashiTypeName) {
        this.dashiTypeName = dashiTypeName;
    }

    /**
     * No-argument constructor that delegates to BaseBean's constructor with no extra setup.
     */
    public dashiBean() {
        super();
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * uid is a separate field from id, and each gets its own null default.
     */
    public String getUid() {
        return uid==null?"":uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname==null?"":nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg==null?"":headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getSex() {
        return sex==null?"":sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getQianming() {
        return qianming==null?"":qianming;
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
    }

    public String getJiaxiang() {
        return jiaxiang==null?"":jiaxiang;
    }

    public void setJiaxiang(String jiaxiang) {
        this.jiaxiang = jiaxiang;
    }

    public String getXianju() {
        return xianju==null?"":xianju;
    }

    public void setXianju(String xianju) {
        this.xianju = xianju;
    }

    public String getGongsi() {
        return gongsi==null?"":gongsi;
    }

    public void setGongsi(String gongsi) {
        this.gongsi = gongsi;
    }

    public String getDizhi() {
        return dizhi==null?"":dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getJianjie() {
        return jianjie==null?"":jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getLianxiFangshi1() {
        return lianxiFangshi1==null?"":lianxiFangshi1;
    }

    public void setLianxiFangshi1(String lianxiFangshi1) {
        this.lianxiFangshi1 = lianxiFangshi1;
    }

    public String getLianxiFangshi2() {
        return lianxiFangshi2==null?"":lianxiFangshi2;
    }

    public void setLianxiFangshi2(String lianxiFangshi2) {
        this.lianxiFangshi2 = lianxiFangshi2;
    }

    public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the int as stored; no mapping to a boolean is done here.
     */
    public int getIfGuanzhu() {
        return ifGuanzhu;
    }

    public void setIfGuanzhu(int ifGuanzhu) {
        this.ifGuanzhu = ifGuanzhu;
    }

    public String getDashiTypeId() {
        return dashiTypeId==null?"":dashiTypeId;
    }

    public void setDashiTypeId(String dashiTypeId) {
        this.dashiTypeId = dashiTypeId;
    }

    /**
     * The new list is saved in the field, so adding to the returned list changes this bean and
     * repeated calls return the same instance.
     */
    public List<String> getZuopin() {
        if (zuopin==null) {
            zuopin = new ArrayList<>();
        }
        return zuopin;
    }

    /**
     * Assigns the reference directly, so later changes to the caller's list show up here; null
     * makes the next getZuopin call create an empty list.
     */
    public void setZuopin(List<String> zuopin) {
        this.zuopin = zuopin;
    }
}
