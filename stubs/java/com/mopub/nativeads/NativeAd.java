// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.util.Log;
import android.view.View;

/**
 * A loaded ad. It counts its impressions and clicks and reports them to its event listener.
 */
public class NativeAd {
    private static final String TAG = "MoPub";

    private final BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener eventListener;
    private View view;
    private int impressions;
    private int clicks;

    NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
        baseNativeAd.setNativeAd(this);
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    void recordImpression(View view) {
        this.view = view;
        baseNativeAd.recordImpression(view);
    }

    void handleClick(View view) {
        this.view = view;
        baseNativeAd.handleClick(view);
    }

    /**
     * Logs and notifies the listener on every call, whereas MoPub's NativeAd reports only the
     * first impression and ignores it once destroyed.
     */
    void onAdImpressed() {
        Log.d(TAG, "impression " + ++impressions);
        if (eventListener != null) {
            eventListener.onImpression(view);
        }
    }

    void onAdClicked() {
        Log.d(TAG, "click " + ++clicks);
        if (eventListener != null) {
            eventListener.onClick(view);
        }
    }

    public void destroy() {
        baseNativeAd.destroy();
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
