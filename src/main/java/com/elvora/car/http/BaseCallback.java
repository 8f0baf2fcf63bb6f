/*
 * Base for OkHttpHelper callbacks. At construction it finds the concrete type argument T of the
 * subclass, which is then used to parse the response, and it declares hooks for before the
 * request, network failure, any response, success and error.
 */
package com.elvora.car.http;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpHelper 的回调, 结果按 T 的类型解析
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * Walks up the superclasses until it meets a parameterized one and returns that one's first
     * type argument; e.g. for an anonymous SpotsCallBack<HomeDataModel>, this gives HomeDataModel.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        while (!(superclass instanceof ParameterizedType)) {
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public abstract void onBeforeRequest(Request request);

    public abstract void onFailure(Request request, Exception e);

    /**
     * 请求有了回应, 在 onSuccess / onError 之前
     */
    public abstract void onResponse(Response response);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}
