/*
 * Holds the detail of one store: identity and image fields, an integral value, collect state,
 * address and several document images, a code, plus four lists (images, coupons, a short item list
 * and a goods list). Unlike most models here, every field has a setter, lists included, so the
 * object can be changed in place after it is read. The three nested item types each declare
 * Serializable and hold only simple values, so a single coupon or item can be passed on through
 * Java serialization.
 */
package com.elvora.car.model;

import java.io.Serializable;
import java.util.List;

public class GetStoreByIdModel extends BaseModel {
    private String id;
    private String name;
    private String logo;
    private String storeBg;
    private String bgImage;
    private String popImg;
    /**
     * integral and isCollect are kept as Strings, so code reading them as numbers or flags has to
     * parse or compare the text.
     */
    private String integral;
    private String isCollect;
    private String url;
    private String address;
    private String license;
    private String attorney;
    private String protocolImage;
    private String code;
    /**
     * setImageList stores the given list reference itself rather than a copy, so later changes to
     * that list show through getImageList.
     */
    private List<String> imageList;
    /**
     * Coupons of the store; setCouponList replaces the whole list with the one passed in.
     */
    private List<CouponListBean> couponList;
    /**
     * DataListBean holds just id, name and cover, while GoodsListBean adds memberprice and sales;
     * the two lists keep those shapes apart.
     */
    private List<DataListBean> dataList;
    private List<GoodsListBean> goodsList;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreBg() {
        return storeBg;
    }

    public void setStoreBg(String storeBg) {
        this.storeBg = storeBg;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getPopImg() {
        return popImg;
    }

    public void setPopImg(String popImg) {
        this.popImg = popImg;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getAttorney() {
        return attorney;
    }

    public void setAttorney(String attorney) {
        this.attorney = attorney;
    }

    public String getProtocolImage() {
        return protocolImage;
    }

    public void setProtocolImage(String protocolImage) {
        this.protocolImage = protocolImage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One coupon. It carries two amounts of different types, price as a String and money as a
     * double, each with its own setter, so nothing keeps them in step.
     */
    public static class CouponListBean implements Serializable {
        private String id;
        private String name;
        private String couponName;
        private String image;
        private String bgImage;
        private String price;
        /**
         * A double, so it reads 0.0 when never assigned, e.g. a coupon with no money value shows
         * 0.0 rather than null.
         */
        private double money;
        private String endDate;
        private String flag;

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

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBgImage() {
            return bgImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

    }

    /**
     * The smallest of the three item shapes: only id, name and cover, each with a getter and
     * setter.
     */
    public static class DataListBean implements Serializable {
        private String id;
        private String name;
        private String cover;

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

    }

    /**
     * Same fields and types as the items of the store goods list model: id, name, cover,
     * memberprice and sales, all Strings.
     */
    public static class GoodsListBean implements Serializable {
        private String id;
        private String name;
        private String cover;
        private String memberprice;
        private String sales;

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

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

    }
}
