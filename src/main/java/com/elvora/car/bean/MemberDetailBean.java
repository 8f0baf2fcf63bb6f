/*
 * Holds a member record's id, memberPicture, memberName, memberExplain, leaves and createTime, all
 * as strings.
 */
package com.elvora.car.bean;

public class MemberDetailBean {
    public String createTime;
    public String id;
    public String memberPicture;
    public String memberName;
    public String memberExplain;
    public String leaves;
}
