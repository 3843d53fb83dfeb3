// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.view.View;

/**
 * An ad of one network. Its impression and click reach the NativeAd that wraps it.
 */
public abstract class BaseNativeAd {
    private NativeAd nativeAd;

    void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void prepare(View view) {
    }

    public void clear(View view) {
    }

    public void destroy() {
    }

    public void recordImpression(View view) {
        notifyAdImpressed();
    }

    public void handleClick(View view) {
        notifyAdClicked();
    }

    protected final void notifyAdImpressed() {
        if (nativeAd != null) {
            nativeAd.onAdImpressed();
        }
    }

    protected final void notifyAdClicked() {
        if (nativeAd != null) {
            nativeAd.onAdClicked();
        }
    }
}
