/*
 * Singleton around one OkHttpClient. It builds GET, form, JSON and multipart requests and sends
 * each one through request(). There, onBeforeRequest runs on the caller's thread, the call is
 * queued, and the outcome is posted to the main thread: onFailure for network errors, otherwise
 * onResponse followed by either onError or onSuccess. A JSON object whose result is not "0" counts
 * as an error and its resultNote is toasted; any other body is parsed with Gson into the
 * callback's mType.
 */
package com.elvora.car.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvora.car.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 新版界面的网络请求, 回调在主线程
 */
public class OkHttpHelper {

    /**
     * JSON is the body type for post_json, and FILE is the part type for every uploaded file.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private static OkHttpHelper mInstance;

    private OkHttpClient mHttpClient;
    private Gson mGson;
    private Handler mHandler;

    /**
     * Connecting times out after 10 s, and reading and writing after 30 s each; every request made
     * through this helper shares these settings.
     */
    private OkHttpHelper() {
        mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Created on the first call; the synchronized block stops two threads that arrive together
     * from each building one.
     */
    public static OkHttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpHelper();
                }
            }
        }
        return mInstance;
    }

    public void get(Context context, String url, Map<String, String> params, BaseCallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        request(new Request.Builder().url(builder.build()).get().build(), callback);
    }

    public void post(Context context, String url, Map<String, Object> params, BaseCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof List) {
                    // a list (the goods of a review) goes as its JSON text
                    builder.add(entry.getKey(), mGson.toJson(entry.getValue()));
                } else if (entry.getValue() != null) {
                    // Other values are sent as their string form, and null values are dropped
                    // rather than sent empty; e.g. {page=2, key=null} sends only page=2.
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        request(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    public void post_json(Context context, String url, Map<String, Object> params, BaseCallback callback) {
        // The whole map becomes the JSON body; a null map becomes the text null.
        RequestBody body = RequestBody.create(JSON, mGson.toJson(params));
        request(new Request.Builder().url(url).post(body).build(), callback);
    }

    public void post_file(Context context, String url, Map<String, List<File>> files, BaseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each map key becomes the form field name for every file in its list.
        addFiles(builder, files);
        request(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    /**
     * 文件和参数一起上传
     */
    public void post_json_file(Context context, String url, Map<String, Object> params, Map<String, List<File>> files, BaseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params must not be null here, unlike in post; null values are skipped, and the rest
        // become text parts placed before the files.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        addFiles(builder, files);
        request(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    /**
     * Adds one part per file, named by the map key and carrying the file's own name; e.g. {"img":
     * [a.jpg, b.jpg]} gives two parts, both named img. File contents are read when the body is
     * written, not here.
     */
    private void addFiles(MultipartBody.Builder builder, Map<String, List<File>> files) {
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            for (File file : entry.getValue()) {
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE, file));
            }
        }
    }

    private void request(final Request request, final BaseCallback callback) {
        // Runs on the caller's thread before the call is queued, so a loading dialog is up before
        // any response can arrive.
        callback.onBeforeRequest(request);
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread, so only the finished string is
                // handed to the main thread.
                String resultStr = response.body().string();
                mHandler.post(() -> {
                    // Called first in every posted result, so SpotsCallBack closes its dialog
                    // before onError or onSuccess.
                    callback.onResponse(response);
                    if (!response.isSuccessful()) {
                        // HTTP errors skip parsing and pass a null exception.
                        callback.onError(response, response.code(), null);
                        return;
                    }
                    Object bean;
                    try {
                        JsonElement json = JsonParser.parseString(resultStr);
                        if (json.isJsonObject()) {
                            JsonObject obj = json.getAsJsonObject();
                            // Only a JSON object that has a result field is checked; e.g.
                            // {"result":"1","resultNote":"x"} toasts x and ends in onError, while
                            // {"result":"0"} or a body without result goes on to parsing. A
                            // numeric 0 passes too, since getAsString gives "0".
                            if (obj.has("result") && !"0".equals(obj.get("result").getAsString())) {
                                // A missing resultNote gives an empty toast and an empty exception
                                // message.
                                String resultNote = obj.has("resultNote") ? obj.get("resultNote").getAsString() : "";
                                ToastUtil.show(resultNote);
                                callback.onError(response, response.code(), new Exception(resultNote));
                                return;
                            }
                        }
                        // Gson maps the parsed tree onto the subclass's type argument found by
                        // BaseCallback.
                        bean = mGson.fromJson(json, callback.mType);
                    } catch (JsonParseException | IllegalStateException e) {
                        callback.onError(response, response.code(), e);
                        return;
                    }
                    // bean is an Object because the callback is used as a raw BaseCallback; its
                    // runtime type follows mType.
                    callback.onSuccess(response, bean);
                });
            }
        });
    }
}
