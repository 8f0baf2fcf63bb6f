/*
 * Plain holder for one goods item, with id, name, cover image URL and member price, all strings.
 * The adapters in this package read name, cover and memberprice, and the price stays text that is
 * shown unformatted.
 */
package com.elvora.car.homepage.model;

public class GoodsListBean {
    private String id;
    private String name;
    private String cover;
    private String memberprice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMemberprice() {
        return memberprice;
    }

    public void setMemberprice(String memberprice) {
        this.memberprice = memberprice;
    }
}
