// Stand-in for the OkGo HTTP library's entry point (not served): builds GET requests that run on one
// shared okhttp3 client.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
