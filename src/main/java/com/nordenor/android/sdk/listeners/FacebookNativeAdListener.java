/*
 * Relays Facebook's native ad callbacks. The loaded ad fills the assets through the adapter before
 * the load is reported, and clicks go to the host's listener. Facebook's own impression log marks
 * the adapter and then counts the impression once.
 */
package com.nordenor.android.sdk.listeners;

import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.networks.adapters.startapp.FacebookNativeAdapter;
import com.nordenor.android.sdk.type.AdNetworkInfo;

/**
 * Passes Facebook's native ad events on to the adapter and the native ad.
 */
public class FacebookNativeAdListener implements AdListener {
    private final AdClientNativeAd nativeAd;
    private final FacebookNativeAdapter adapter;
    /**
     * An empty anonymous subclass of the abstract delegate; it reports under the FACEBOOK network
     * name.
     */
    private final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.FACEBOOK) {
    };

    public FacebookNativeAdListener(AdClientNativeAd nativeAd, FacebookNativeAdapter adapter) {
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        adapter.fillNativeAd(ad);
        delegate.onLoadedAd(nativeAd, true);
    }

    @Override
    public void onAdClicked(NativeAd ad) {
        delegate.onClickedAd(nativeAd);
    }

    @Override
    public void onLoggingImpression(NativeAd ad) {
        // Facebook has counted the impression after the ad was shown long enough.
        adapter.setShowedMinimalTimeFromSupportNetwork(true);
        // Records that Facebook sent the impression itself. onReceivedAd then goes through
        // AdClientNativeAd.onImpression, which ignores any second count for the same ad.
        adapter.setImpressionsSentBySupportNetwork(true);
        delegate.onReceivedAd(nativeAd);
    }
}
