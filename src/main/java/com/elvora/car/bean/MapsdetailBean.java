/*
 * Holds mapname, winpro and matchesnum, all as strings, so numeric use requires parsing.
 */
package com.elvora.car.bean;

public class MapsdetailBean {
    public String mapname;
    public String winpro;
    public String matchesnum;
}
