/*
 * Serializable member entry nested in RanksListBean.ranksmemberList, with userid, usericon,
 * username and userremarks strings.
 */
package com.elvora.car.bean;

import java.io.Serializable;

public class RanksmemberListBean implements Serializable{
    public String userid;
    public String usericon;
    public String username;
    public String userremarks;
}
