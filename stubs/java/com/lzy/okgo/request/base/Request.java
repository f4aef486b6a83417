/* Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), not served by any registry here: real HTTP through OkHttp, callbacks on the main thread. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** The HTTP request this stands for. */
    public abstract okhttp3.Request generateRequest();

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** Runs the request off the main thread; the callback is called on the main thread. */
    public void execute(final Callback<?> callback) {
        final Callback<Object> cb = (Callback<Object>) callback;
        getRawCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(cb, Response.error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any non-2xx code goes to onError here, while OkGo treats only 404 and 5xx as
                    // network errors and converts other codes. No onStart or onFinish is called
                    // either, unlike OkGo.
                    if (!response.isSuccessful()) {
                        deliver(cb, Response.error(new IOException("HTTP " + response.code())), false);
                        return;
                    }
                    deliver(cb, Response.success(cb.convertResponse(response)), true);
                } catch (Throwable t) {
                    deliver(cb, Response.error(t), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final Callback<Object> cb, final Response<Object> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    cb.onSuccess(response);
                } else {
                    cb.onError(response);
                }
            }
        });
    }
}
