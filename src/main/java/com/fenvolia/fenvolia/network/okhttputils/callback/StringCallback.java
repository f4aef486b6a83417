/*
 * Callback contract with one error path and one string-result path, each carrying the request id.
 */
package com.fenvolia.fenvolia.network.okhttputils.callback;

import okhttp3.Call;

/**
 * 字符串结果的回调，在主线程回调
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
