/*
 * Shape of the home page data: time and flag strings, a list of ad entries, a list of image
 * sections and four goods lists. It extends BaseModel, so it also carries whatever fields that
 * base adds. Every getter returns the stored reference as it is, so a list that was never set
 * stays null.
 */
package com.elvora.car.homepage.model;

import com.elvora.car.model.BaseModel;
import java.util.List;

public class HomeDataModel extends BaseModel {
    private String time;
    private String flag;
    /**
     * Ad entries, each holding a type, an image and a url string.
     */
    private List<AdListBean> adList;
    /**
     * Image sections; unlike the ad entries, these carry an int type and a nested goods list of
     * their own.
     */
    private List<ImageListBean> imageList;
    /**
     * goodsList1 to goodsList3 and storeList all use GoodsListBean, so any of them can be passed
     * straight to the goods adapters in this package.
     */
    private List<GoodsListBean> goodsList1;
    private List<GoodsListBean> goodsList2;
    private List<GoodsListBean> goodsList3;
    private List<GoodsListBean> storeList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public List<GoodsListBean> getGoodsList1() {
        return goodsList1;
    }

    public void setGoodsList1(List<GoodsListBean> goodsList1) {
        this.goodsList1 = goodsList1;
    }

    public List<GoodsListBean> getGoodsList2() {
        return goodsList2;
    }

    public void setGoodsList2(List<GoodsListBean> goodsList2) {
        this.goodsList2 = goodsList2;
    }

    public List<GoodsListBean> getGoodsList3() {
        return goodsList3;
    }

    public void setGoodsList3(List<GoodsListBean> goodsList3) {
        this.goodsList3 = goodsList3;
    }

    public List<GoodsListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<GoodsListBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * One ad entry; its type is kept as a String, unlike the int type of ImageListBean.
     */
    public static class AdListBean {
        private String type;
        private String image;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One image section, holding an image, an icon, a category name and the goods that belong to
     * it.
     */
    public static class ImageListBean {
        private int type;
        private String image;
        private String icon;
        private String cateName;
        /**
         * Nested goods reuse GoodsListBean, so the items of a section bind with the same adapters
         * as the top-level lists.
         */
        private List<GoodsListBean> goodsList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
