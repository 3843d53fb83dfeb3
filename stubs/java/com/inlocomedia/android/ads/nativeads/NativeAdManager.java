// Stands in for the In Loco Media ad SDK.
package com.inlocomedia.android.ads.nativeads;

import android.content.Context;

import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;

/**
 * Answers each request with a plain local ad of its ad unit.
 */
public final class NativeAdManager {

    private NativeAdManager() {
    }

    public static void requestAd(Context context, AdRequest request, RequestListener listener) {
        listener.onAdReceived(new NativeAdResponse(request.getAdUnitId()));
    }

    public interface RequestListener {
        void onAdReceived(NativeAdResponse response);

        void onAdError(AdError error);
    }
}
