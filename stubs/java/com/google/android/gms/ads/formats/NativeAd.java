// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads.formats;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * A loaded native ad. It counts its impressions and clicks; a click opens the ad and leaves the
 * application, as the AdListener is told.
 */
public abstract class NativeAd {
    private static final String TAG = "AdMob";

    protected final String adUnitId;
    private final AdListener adListener;
    private int impressions;
    private int clicks;

    NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    void recordImpression() {
        Log.d(TAG, "impression " + ++impressions);
    }

    void performClick() {
        Log.d(TAG, "click " + ++clicks);
        adListener.onAdOpened();
        adListener.onAdLeftApplication();
    }

    public static class Image {
        private final Uri uri;

        Image(String url) {
            uri = Uri.parse(url);
        }

        public Uri getUri() {
            return uri;
        }
    }
}
