/* Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), not served by any registry here: real HTTP through OkHttp, callbacks on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** Runs on the worker thread: turns the HTTP response into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
