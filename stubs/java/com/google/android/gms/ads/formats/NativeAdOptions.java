// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads.formats;

/**
 * Options of a native ad request; the stand-in has none to set.
 */
public class NativeAdOptions {

    public static class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
