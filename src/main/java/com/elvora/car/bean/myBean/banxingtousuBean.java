/*
 * Holds one record made of text fields, a list of image strings and an int state, filled through
 * setters and read through getters that never return null. Each String getter maps a null field to
 * an empty string, getImgs creates and stores an empty list on its first call, and getState
 * returns the raw int. No getter changes or validates a non-null value, and no call order is
 * required. Unlike the other beans in this package it does not extend BaseBean.
 */
package com.elvora.car.bean.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class banxingtousuBean implements Serializable {

    /**
     * Fields are package-private, so other classes in this package that read them directly bypass
     * the null-to-empty defaults and can see null.
     */
    String id;

    String banxingId;
    String oneName;
    String twoName;
    String nickname;
    String headimg;
    String pinpai;
    String chexi;
    String nianfen;
    String zuowei;

    String beizhu;
    /**
     * ifMianfei and money are plain strings and nothing here checks their format, so callers that
     * parse them must handle "" and malformed text.
     */
    String ifMianfei;
    String money;
    List<String> imgs;
    String wenjian;
    String leixing;
    String zhuanzaichuchu;
    String xiazaishuoming;

    /**
     * The count fields are also strings, and their getters return "" rather than "0" when unset,
     * so Integer.parseInt on a missing count throws NumberFormatException.
     */
    String honhxinNum;
    String pinglunNum;
    String tousuNum;
    String zhuanfaNum;
    String xiazaiNum;
    String createDate;

    String content;
    String title;
    String tousuHeadimg;
    String tousuNickname;
    String fankuiContent;

    /**
     * A primitive int, so an unset state reads as 0 and cannot be told apart from an explicit 0.
     */
    int state;
    String chuliContent;

    /**
     * Explicit no-argument constructor; super() reaches Object because the class extends nothing.
     */
    public banxingtousuBean() {
        super();
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The created list is stored in the field, so items added to the returned list persist and
     * later calls return the same instance.
     */
    public List<String> getImgs() {
        if (imgs==null)imgs = new ArrayList<>();
        return imgs;
    }

    /**
     * Stores the given reference as is; passing null makes the next getImgs call create a fresh
     * empty list.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFankuiContent() {
        return fankuiContent==null?"":fankuiContent;
    }

    public void setFankuiContent(String fankuiContent) {
        this.fankuiContent = fankuiContent;
    }

    public String getChuliContent() {
        return chuliContent==null?"":chuliContent;
    }

    public void setChuliContent(String chuliContent) {
        this.chuliContent = chuliContent;
    }

    /**
     * tousuNickname and tousuHeadimg are separate fields from nickname and headimg, and each pair
     * is set and read independently.
     */
    public String getTousuNickname() {
        return tousuNickname==null?"":tousuNickname;
    }

    public void setTousuNickname(String tousuNickname) {
        this.tousuNickname = tousuNickname;
    }

    public String getTousuHeadimg() {
        return tousuHeadimg==null?"":tousuHeadimg;
    }

    public void setTousuHeadimg(String tousuHeadimg) {
        this.tousuHeadimg = tousuHeadimg;
    }

    public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBanxingId() {
        return banxingId==null?"":banxingId;
    }

    public void setBanxingId(String banxingId) {
        this.banxingId = banxingId;
    }

    public String getOneName() {
        return oneName==null?"":oneName;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public String getTwoName() {
        return twoName==null?"":twoName;
    }

    public void setTwoName(String twoName) {
        this.twoName = twoName;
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

    public String getPinpai() {
        return pinpai==null?"":pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public String getChexi() {
        return chexi==null?"":chexi;
    }

    public void setChexi(String chexi) {
        this.chexi = chexi;
    }

    public String getNianfen() {
        return nianfen==null?"":nianfen;
    }

    public void setNianfen(String nianfen) {
        this.nianfen = nianfen;
    }

    public String getZuowei() {
        return zuowei==null?"":zuowei;
    }

    public void setZuowei(String zuowei) {
        this.zuowei = zuowei;
    }

    public String getBeizhu() {
        return beizhu==null?"":beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getIfMianfei() {
        return ifMianfei==null?"":ifMianfei;
    }

    public void setIfMianfei(String ifMianfei) {
        this.ifMianfei = ifMianfei;
    }

    /**
     * A null money returns "", while a value such as "0" or "12.5" comes back unchanged.
     */
    public String getMoney() {
        return money==null?"":money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWenjian() {
        return wenjian==null?"":wenjian;
    }

    public void setWenjian(String wenjian) {
        this.wenjian = wenjian;
    }

    public String getLeixing() {
        return leixing==null?"":leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getZhuanzaichuchu() {
        return zhuanzaichuchu==null?"":zhuanzaichuchu;
    }

    public void setZhuanzaichuchu(String zhuanzaichuchu) {
        this.zhuanzaichuchu = zhuanzaichuchu;
    }

    public String getXiazaishuoming() {
        return xiazaishuoming==null?"":xiazaishuoming;
    }

    public void setXiazaishuoming(String xiazaishuoming) {
        this.xiazaishuoming = xiazaishuoming;
    }

    public String getHonhxinNum() {
        return honhxinNum==null?"":honhxinNum;
    }

    public void setHonhxinNum(String honhxinNum) {
        this.honhxinNum = honhxinNum;
    }

    public String getPinglunNum() {
        return pinglunNum==null?"":pinglunNum;
    }

    public void setPinglunNum(String pinglunNum) {
        this.pinglunNum = pinglunNum;
    }

    public String getTousuNum() {
        return tousuNum==null?"":tousuNum;
    }

    public void setTousuNum(String tousuNum) {
        this.tousuNum = tousuNum;
    }

    public String getZhuanfaNum() {
        return zhuanfaNum==null?"":zhuanfaNum;
    }

    public void setZhuanfaNum(String zhuanfaNum) {
        this.zhuanfaNum = zhuanfaNum;
    }

    /**
     * Last of the count getters; like the others it yields "" for null and never a number.
     */
    public String getXiazaiNum() {
        return xiazaiNum==null?"":xiazaiNum;
    }

    public void setXiazaiNum(String xiazaiNum) {
        this.xiazaiNum = xiazaiNum;
    }
}
