/*
 * Collects the request endpoints as static strings, most of them taken from Url.
 */
package com.elvora.car.http;

public class Api {

    public static final String service = Url.service;//接口
    public static final String addimg = Url.uploadFile;//上传图片
    public static final String addimgs = Url.IP + "/api/addimgs";//上传多张图片

    /**
     * Unlike the other fields it is not final, so it can be reassigned at run time.
     */
    public static String ShareRegister = Url.ShareRegister;//App分享链接
}
