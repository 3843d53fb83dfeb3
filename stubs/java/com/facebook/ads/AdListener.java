// Stands in for the Facebook Audience Network SDK.
package com.facebook.ads;

public interface AdListener {

    void onAdLoaded(NativeAd ad);

    void onAdClicked(NativeAd ad);

    /** The ad has been shown and its impression counted. */
    void onLoggingImpression(NativeAd ad);
}
