/*
 * Holds one account entry as five strings (title, szType, money, adtime and timeStr). Each is
 * reachable both as a public field and through a plain getter/setter pair, so callers may use
 * either path and see the same value.
 */
package com.elvora.car.bean;

public class AccountItemBean {
    public String title;
    public String szType;
    public String money;
    /**
     * adtime and timeStr are stored independently; setting one never updates the other.
     */
    public String adtime;
    public String timeStr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSzType() {
        return szType;
    }

    public void setSzType(String szType) {
        this.szType = szType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
