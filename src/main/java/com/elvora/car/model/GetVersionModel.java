/*
 * Holds the latest version data as three read-only Strings; nothing here compares versionNum with
 * the installed version.
 */
package com.elvora.car.model;

public class GetVersionModel extends BaseModel {

    /**
     * versionNum : 最新版本号
     * url : 下载地址
     * content : 更新内容
     */

    private String versionNum;
    private String url;
    private String content;

    public String getVersionNum() {
        return versionNum;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
