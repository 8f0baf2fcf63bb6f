// Stands in for OkGo's model.Response: the converted body or the error of one call.
package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * Holds one call's converted body or its error, with the raw OkHttp call and response; toString
 * falls back to the exception when there is no response.
 */
public class Response<T> {

    private T body;
    private Throwable exception;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public Call getRawCall() {
        return rawCall;
    }

    @Override
    public String toString() {
        return rawResponse != null ? rawResponse.toString() : String.valueOf(exception);
    }
}
