// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads;

/**
 * Ad events; subclasses override those they need.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
