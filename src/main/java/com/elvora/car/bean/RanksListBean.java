/*
 * Serializable record with rid, userid, cname, cid, type, state and isjoin strings, nesting its
 * members as RanksmemberListBean entries in ranksmemberList.
 */
package com.elvora.car.bean;

import java.io.Serializable;
import java.util.List;

public class RanksListBean implements Serializable {
    public String rid;
    public String userid;
    public String cname;
    public String cid;
    public String type;
    public String state;
    public String isjoin;
    public List<RanksmemberListBean> ranksmemberList;
}
