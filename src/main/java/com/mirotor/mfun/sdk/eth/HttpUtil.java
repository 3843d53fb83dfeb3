/*
 * Sends an asynchronous GET for a URL with OkHttp, building a new client for every call; the
 * callback runs on an OkHttp thread.
 */
package com.mirotor.mfun.sdk.eth;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {

    public static void sendOkHttpRequest(String address, Callback callback){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(address).build();
        client.newCall(request).enqueue(callback);
    }
}
