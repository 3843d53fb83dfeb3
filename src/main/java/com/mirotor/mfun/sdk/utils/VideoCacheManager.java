package com.mirotor.mfun.sdk.utils;

import android.content.Context;

/**
 * Gives the player the address to stream an ad video from. Nothing caches videos here, so the
 * proxy hands the source address back unchanged.
 */
public class VideoCacheManager {
    private static final VideoCacheManager INSTANCE = new VideoCacheManager();

    private final Proxy mProxy = new Proxy();

    public static VideoCacheManager getVideoCacheManager(Context context) {
        return INSTANCE;
    }

    public Proxy getProxy() {
        return mProxy;
    }

    public static class Proxy {
        public String getProxyUrl(String url) {
            return url;
        }
    }
}
