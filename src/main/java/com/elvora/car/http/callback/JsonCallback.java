/*
 * Parses an OkGo response body as JSON with Gson into T, taking the target type from an explicit
 * Type, else an explicit Class, else the subclass's type argument. When the parsed value is a
 * BaseModel whose result is not "0", conversion throws with the model's note as the message, so
 * OkGo delivers it to onError rather than onSuccess. onError shows a toast for unresolved hosts
 * and logs every exception.
 */
package com.elvora.car.http.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.selmeria.library.utils.ToastUtil;
import com.elvora.car.MyApplication;
import com.elvora.car.model.BaseModel;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用于返回json数据的响应回调
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;
    /**
     * Last parsed value; it is reset at the start of each conversion that has a body, but left
     * unchanged when the body is null.
     */
    public T mData;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);

    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        mData = null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (type != null) {
            mData = gson.fromJson(jsonReader, type);
        } else if (clazz != null) {
            mData = gson.fromJson(jsonReader, clazz);
        } else {
            //未传入类型时，使用子类声明的泛型参数解析
            Type genType = this.getClass().getGenericSuperclass();
            Type[] knType = ((ParameterizedType) genType).getActualTypeArguments();
            mData = gson.fromJson(jsonReader, knType[0]);
        }
        if (mData instanceof BaseModel) {
            BaseModel baseModel = (BaseModel) mData;
            if (!baseModel.getResult().equals("0")) {
                throw new IllegalStateException(baseModel.getResultNote());
            }
        }
        return mData;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        // Matches on the class name, so java.net.UnknownHostException, for example, triggers the
        // toast.
        if (response.getException().getClass().getName().contains("UnknownHostException")) {
            ToastUtil.showShortToastSafe(MyApplication.getContext(), "网络异常");
        }
        Logger.d(response.getException().getClass().getName() + "\n" + response.getException().getMessage());
    }

}
