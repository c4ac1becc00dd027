// Stand-in for the OkGo HTTP library's result (not served): the converted body on success, the cause on
// failure.
package com.lzy.okgo.model;

public class Response<T> {
    private final T mBody;
    private final Throwable mException;

    private Response(T body, Throwable exception) {
        mBody = body;
        mException = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    public T body() {
        return mBody;
    }

    public Throwable getException() {
        return mException;
    }
}
