/*
 * Adds Logger debug output to the loading-dialog JSON callback for cached success, network success
 * and failure, each showing the HTTP method and URL of the underlying OkHttp call. The
 * constructors only forward to DialogCallback. Because onError here does not call super,
 * JsonCallback's network-error toast is not shown for these callbacks.
 */
package com.elvora.car.http.callback;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import okhttp3.Call;

public abstract class CacheCallBack<T> extends DialogCallback<T> {
    /**
     * Passes a null activity, which DialogCallback's one-argument constructor skips, so no dialog
     * is initialised.
     */
    public CacheCallBack() {
        super(null);
    }

    public CacheCallBack(Activity activity) {
        super(activity);
    }

    public CacheCallBack(Activity activity, boolean isShowAlertDialog) {
        super(activity, isShowAlertDialog);
    }

    public CacheCallBack(Activity activity, boolean isShowAlertDialog, String tips) {
        super(activity, isShowAlertDialog, tips);
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
        Call call = response.getRawCall();
        Logger.d("请求成功  是否来自缓存：true  请求方式：" + call.request().method() + "\n"
                + "url：" + call.request().url() + "\n"
                + "response: " + response.body().toString());
    }

    @Override
    public void onError(Response<T> response) {
        Call call = response.getRawCall();
        Logger.d("请求失败  是否来自缓存：false  请求方式：" + call.request().method() + "\n"
                + "url：" + call.request().url() + "\n"
                + "response: " + response.toString());
    }

    /**
     * Prints the body both through Logger and to standard output; a subclass overriding this
     * replaces both.
     */
    @Override
    public void onSuccess(Response<T> response) {
        Call call = response.getRawCall();
        Logger.d("请求成功  是否来自缓存：false  请求方式：" + call.request().method() + "\n"
                + "url：" + call.request().url() + "\n"
                + "response: " + response.body().toString());
        System.out.println("成功返回的response: " + response.body().toString());
    }
}
