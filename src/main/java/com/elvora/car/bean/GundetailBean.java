/*
 * Holds gunname, totalkills and accuracy, all as strings, so numeric use requires parsing.
 */
package com.elvora.car.bean;

public class GundetailBean {
    public String gunname;
    public String totalkills;
    public String accuracy;
}
