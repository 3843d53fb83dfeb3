// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.content.Context;

import java.util.Map;

/**
 * A mediated network's adapter, which loads one ad and hands it to the listener.
 */
public abstract class CustomEventNative {

    protected abstract void loadNativeAd(Context context, CustomEventNativeListener listener,
                                         Map<String, Object> localExtras, Map<String, String> serverExtras);

    public interface CustomEventNativeListener {
        void onNativeAdLoaded(BaseNativeAd ad);

        void onNativeAdFailed(NativeErrorCode errorCode);
    }
}
