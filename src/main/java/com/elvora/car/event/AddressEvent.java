/*
 * Holds address text, a location string, longitude and latitude, and province, city and area
 * names, all as public strings.
 */
package com.elvora.car.event;

public class AddressEvent {
    public String address;
    public String location;
    public String lon;
    public String lat;
    public String province;
    public String city;
    public String area;

    /**
     * Arguments are stored in this order: address, location, lon, lat, province, city, area. Every
     * parameter is a String, so swapping lon and lat still compiles.
     */
    public AddressEvent(String address, String location, String lon, String lat,String province,String city,String area) {
        this.address = address;
        this.location = location;
        this.lon = lon;
        this.lat = lat;
        this.province = province;
        this.city = city;
        this.area = area;
    }
}
