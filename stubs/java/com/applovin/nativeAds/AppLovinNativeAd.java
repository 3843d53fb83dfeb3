// Stands in for the AppLovin SDK.
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * A plain local native ad under the given base URL. Its clicks are counted here, its impressions
 * by the postback service.
 */
public class AppLovinNativeAd {
    private final String baseUrl;
    private int clicks;

    AppLovinNativeAd(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getTitle() {
        return "AppLovin app";
    }

    public String getDescriptionText() {
        return "A local AppLovin ad";
    }

    public String getCtaText() {
        return "Install";
    }

    public float getStarRating() {
        return 4.0f;
    }

    public String getIconUrl() {
        return baseUrl + "/icon.png";
    }

    public String getImageUrl() {
        return baseUrl + "/image.png";
    }

    public String getImpressionTrackingUrl() {
        return baseUrl + "/impression";
    }

    public void launchClickTarget(Context context) {
        Log.d("AppLovin", "click " + ++clicks);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + "/click")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
