/* Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), not served by any registry here: real HTTP through OkHttp, callbacks on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }

    @Override
    public void onError(Response<String> response) {
    }
}
