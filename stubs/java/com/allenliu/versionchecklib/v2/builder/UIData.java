// Stand-in for AllenLiu's versionchecklib (com.allenliu.versionchecklib, not served here): what the update dialog
// shows, and where the new version would be downloaded from.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String title = "版本更新";
    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
