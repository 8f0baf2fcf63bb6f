package com.elvora.car.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 带参数的POST请求
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> executePost(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 带请求体的POST请求
     *
     * @param url
     * @return
     */
    @POST
    Call<ResponseBody> executePost2(@Url String url, @Body RequestBody body);

    /**
     * 不带参数的GET请求
     *
     * @param url
     * @return
     */
    @GET
    Call<ResponseBody> executeGet(@Url String url);

    /**
     * 带参数的GET请求
     *
     * @param url
     * @param map
     * @return
     */
    @GET
    Call<ResponseBody> executeGet2(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 下载文件接口
     *
     * @param fileUrl
     * @return
     */
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String fileUrl, @HeaderMap Map<String, String> headers);

    /**
     * 同步下载文件
     * @param fileUrl
     * @return
     */

    @GET
    @Streaming
    Observable<ResponseBody> downloadFileWithUrlSync(@Url String fileUrl);
}
