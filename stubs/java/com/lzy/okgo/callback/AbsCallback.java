// Stand-in for the OkGo HTTP library's callback (not served): convertResponse turns the okhttp3 response
// into the result on the worker thread; onSuccess and onError then run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
