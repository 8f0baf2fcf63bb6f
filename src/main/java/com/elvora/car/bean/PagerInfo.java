/*
 * Binds an AndroidX Fragment to a title string and an optional tips string. Only the constructors
 * set the fields, and there are getters but no setters.
 */
package com.elvora.car.bean;

import androidx.fragment.app.Fragment;

public class PagerInfo {
    private Fragment fragment;
    private String titleRes;
    private String titleTips;

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitleRes() {
        return titleRes;
    }

    /**
     * Maps a null titleTips to an empty string, so an instance built with the two-argument
     * constructor returns "" here rather than null.
     */
    public String getTitleTips() {
        if (titleTips == null){
            return "";
        }else {
            return titleTips;
        }
    }

    public PagerInfo(Fragment fragment, String titleRes) {
        this.fragment = fragment;
        this.titleRes = titleRes;
    }

    public PagerInfo(Fragment fragment, String titleRes, String tips) {
        this.fragment = fragment;
        this.titleRes = titleRes;
        this.titleTips = tips;
    }
}
