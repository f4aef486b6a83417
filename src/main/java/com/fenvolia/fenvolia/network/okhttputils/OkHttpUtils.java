/*
 * Builds simple GET requests and delivers their results on the Android main thread. get() returns
 * a builder that collects a URL and query parameters. build() merges them into an OkHttp Request.
 * RequestCall.execute enqueues that request on a shared client and posts either the body string or
 * an error to the StringCallback through a main-looper Handler.
 */
package com.fenvolia.fenvolia.network.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.network.okhttputils.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 简单的 GET 请求：OkHttpUtils.get().url(..).params(..).build().execute(callback)
 */
public class OkHttpUtils {
    /**
     * One client is shared by every call, so connections are pooled across requests. The client
     * adds RetrofitClient.credentials as an interceptor on each request.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(RetrofitClient.credentials).build();
    /**
     * Bound to the main looper. OkHttp runs its callbacks on background threads, so each result is
     * posted here before the StringCallback sees it.
     */
    private static final Handler delivery = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private Map<String, String> params;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            // HttpUrl.parse returns null for a malformed or non-HTTP URL, so a valid url must be
            // set before build is called.
            HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    // Each entry becomes an encoded query parameter. For example, a map holding
                    // page=2 appends ?page=2 to the URL.
                    builder.addQueryParameter(p.getKey(), p.getValue());
                }
            }
            return new RequestCall(new Request.Builder().url(builder.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final String body;
                    try {
                        // Reads the whole body on the background thread. A read failure is routed
                        // to onFailure, so the callback still gets an error on the main thread.
                        body = response.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    // Captures the code and closes the response before posting, so the Runnable
                    // holds only plain values and not the open response.
                    final int code = response.code();
                    response.close();
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only codes 200 to 299 count as success. A 404 with a body, for
                            // example, reaches onError as an IOException whose message is HTTP
                            // 404, and the body is discarded.
                            if (code >= 200 && code < 300) {
                                callback.onResponse(body, 0);
                            } else {
                                callback.onError(call, new IOException("HTTP " + code), 0);
                            }
                        }
                    });
                }
            });
        }
    }
}
