/*
 * Holds a user's profile and account figures as read-only values: money amounts, avatar, personal
 * details, phone, setting flags and the nick name.
 */
package com.elvora.car.model;

public class GetUserInfoModel extends BaseModel {

    private String money;
    private String money1;//推广收益
    private String money2;//分享收益
    private String amount;//可提现金额
    /**
     * sum and the money fields are all Strings, so any total or comparison needs them parsed
     * first.
     */
    private String sum;
    private String icon;//头像
    private String balance;//余额
    private String sex;
    private String age;
    private String phone;
    private String flag;
    private String remind;//信息提醒 1开启
    private String isApply;
    private String nickName;
    /**
     * The only int field, unlike remind and isRead which hold their codes as text; it reads 0 when
     * never assigned.
     */
    private int payword;//2 未设置支付密码
    private String isRead;//2 有未读消息

    public String getMoney() {
        return money;
    }

    public String getMoney1() {
        return money1;
    }

    public String getMoney2() {
        return money2;
    }

    public String getAmount() {
        return amount;
    }

    public String getSum() {
        return sum;
    }

    public String getIcon() {
        return icon;
    }

    public String getBalance() {
        return balance;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getFlag() {
        return flag;
    }

    public String getRemind() {
        return remind;
    }

    public String getIsApply() {
        return isApply;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPayword() {
        return payword;
    }

    public String getIsRead() {
        return isRead;
    }
}
