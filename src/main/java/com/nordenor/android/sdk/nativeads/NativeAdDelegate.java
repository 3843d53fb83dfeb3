/*
 * Gives the network listeners one way to report to a native ad. Loads and impressions go through
 * AdClientNativeAd, so it can set its flags and count the impression once. Failures and clicks go
 * straight to the host's ClientNativeAdListener. Each listener makes an anonymous subclass bound
 * to its own network.
 */
package com.nordenor.android.sdk.nativeads;

import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.util.AdClientLog;

/**
 * Passes one network's events on to the native ad and its ClientNativeAdListener.
 */
public abstract class NativeAdDelegate {
    private final AdNetworkInfo network;

    public NativeAdDelegate(AdNetworkInfo network) {
        this.network = network;
    }

    public void onLoadedAd(AdClientNativeAd ad, boolean loaded) {
        ad.onLoaded(loaded, network.name());
    }

    public void onFailedToReceiveAd(AdClientNativeAd ad, String reason) {
        // The message names the network; for PUBNATIVE with the reason "no fill" it reads
        // "PUBNATIVE failed to load: no fill".
        AdClientLog.e("AdClientSDK", network.name() + " failed to load: " + reason, null);
        onFailedToReceiveAd(ad);
    }

    public void onFailedToReceiveAd(AdClientNativeAd ad) {
        // This needs the host's listener to be set on the ad.
        ad.getClientNativeAdListener().onFailedToReceiveAd(ad);
    }

    public void onClickedAd(AdClientNativeAd ad) {
        ad.getClientNativeAdListener().onClickedAd(ad);
    }

    /**
     * The impression.
     */
    public void onReceivedAd(AdClientNativeAd ad) {
        ad.onImpression();
    }
}
