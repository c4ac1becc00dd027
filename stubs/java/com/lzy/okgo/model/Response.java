// Stand-in for the OkGo HTTP library's result (not served): the converted body on success, none on
// failure.
package com.lzy.okgo.model;

public class Response<T> {
    private final T mBody;

    private Response(T body) {
        mBody = body;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body);
    }

    public static <T> Response<T> error() {
        return new Response<>(null);
    }

    public T body() {
        return mBody;
    }
}
