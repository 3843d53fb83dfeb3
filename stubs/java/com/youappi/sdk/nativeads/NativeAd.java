// Stands in for the YouAppi ad SDK.
package com.youappi.sdk.nativeads;

import android.content.Context;
import android.util.Log;

import com.youappi.sdk.nativeads.listener.NativeAdListener;

/**
 * Loads a plain local ad (a request without an ad unit fails) and counts the clicks it is told of.
 */
public class NativeAd {
    private NativeAdListener listener;
    private NativeAdInfo nativeAdInfo;
    private int clicks;

    public NativeAd(Context context) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load(String accessToken, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onLoadFailed(new IllegalArgumentException("no ad unit"), NativeErrorCode.NETWORK_FAILED);
            return;
        }
        nativeAdInfo = new NativeAdInfo(adUnitId);
        listener.onLoaded(this);
    }

    public NativeAdInfo getNativeAdInfo() {
        return nativeAdInfo;
    }

    public void notifyClick() {
        Log.d("YouAppi", "click " + ++clicks);
    }

    public void destroy() {
        listener = null;
        nativeAdInfo = null;
    }
}
