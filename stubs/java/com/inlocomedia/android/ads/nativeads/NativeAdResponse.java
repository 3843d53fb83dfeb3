// Stands in for the In Loco Media ad SDK.
package com.inlocomedia.android.ads.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * A plain local native ad of one ad unit; it counts its impressions and clicks.
 */
public class NativeAdResponse {
    private static final String TAG = "InLocoMedia";

    private final String baseUrl;
    private int impressions;
    private int clicks;

    NativeAdResponse(String adUnitId) {
        baseUrl = "https://inlocomedia.example/" + adUnitId;
    }

    public String getTitle() {
        return "In Loco app";
    }

    public String getHighlightText() {
        return "Nearby";
    }

    public String getDescription() {
        return "A local In Loco Media ad";
    }

    public float getRating() {
        return 4.3f;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getIconUrl() {
        return baseUrl + "/icon.png";
    }

    public String getMainImageUrl() {
        return baseUrl + "/image.png";
    }

    public void registerImpression(Context context) {
        Log.d(TAG, "impression " + ++impressions);
    }

    /**
     * Opens the ad's landing page; true when it was opened.
     */
    public boolean performClick(Context context) {
        Log.d(TAG, "click " + ++clicks);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + "/click")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
