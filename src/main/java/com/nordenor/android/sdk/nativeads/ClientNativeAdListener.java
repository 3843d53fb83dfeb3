package com.nordenor.android.sdk.nativeads;

/**
 * Events of one native ad.
 */
public interface ClientNativeAdListener {

    /** The ad was shown: its impression is counted. */
    void onReceivedAd(AdClientNativeAd ad);

    void onFailedToReceiveAd(AdClientNativeAd ad);

    void onClickedAd(AdClientNativeAd ad);

    /** The ad has loaded from the named network and can be rendered. */
    void onLoadingAd(AdClientNativeAd ad, String networkName);
}
