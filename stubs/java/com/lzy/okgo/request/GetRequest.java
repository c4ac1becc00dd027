// Stand-in for the OkGo HTTP library's GET request (not served): adds query parameters, sends the request
// through okhttp3 and reports the result to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> {
    private final HttpUrl.Builder mUrl;

    public GetRequest(String url) {
        mUrl = HttpUrl.parse(url).newBuilder();
    }

    public GetRequest<T> params(String key, String value) {
        mUrl.addQueryParameter(key, value);
        return this;
    }

    public GetRequest<T> params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(mUrl.build()).get().build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.<T>error()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T body = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(Response.success(body)));
                } catch (Throwable e) {
                    // The Throwable is dropped, so the error Response holds neither body nor
                    // cause, unlike OkGo, whose error response carries the exception.
                    main.post(() -> callback.onError(Response.<T>error()));
                } finally {
                    response.close();
                }
            }
        });
    }
}
