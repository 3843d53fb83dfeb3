// Stands in for the Appnext ad SDK.
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * Delivers plain local ads of one placement and counts their impressions and clicks; the
 * OnAdOpened listener hears of each click as the store opening.
 */
public class AppnextAPI {
    private static final String TAG = "Appnext";

    private final String placementId;
    private AppnextAdListener adListener;
    private OnAdOpened onAdOpened;
    private int impressions;
    private int clicks;

    public AppnextAPI(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AppnextAdListener listener) {
        adListener = listener;
    }

    public void setOnAdOpenedListener(OnAdOpened listener) {
        onAdOpened = listener;
    }

    /**
     * Calls onAdsLoaded synchronously and never calls onError, whereas the real API loads ads over
     * the network.
     */
    public void loadAds(AppnextAdRequest request) {
        ArrayList<AppnextAd> ads = new ArrayList<>();
        for (int i = 1; i <= request.getCount(); i++) {
            ads.add(new AppnextAd(placementId, i, request.getCategory()));
        }
        adListener.onAdsLoaded(ads);
    }

    public void adImpression(AppnextAd ad) {
        Log.d(TAG, "impression " + ++impressions + ": " + ad.getBannerID());
    }

    /**
     * Opens no store page, unlike the real API, and only logs and notifies the listener.
     */
    public void adClicked(AppnextAd ad) {
        Log.d(TAG, "click " + ++clicks + ": " + ad.getBannerID());
        if (onAdOpened != null) {
            onAdOpened.storeOpened();
        }
    }

    public void privacyClicked(AppnextAd ad) {
        Log.d(TAG, "privacy page of " + ad.getBannerID());
    }

    public void finish() {
        adListener = null;
        onAdOpened = null;
    }

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }

    public interface OnAdOpened {
        void storeOpened();

        void onError(String error);
    }
}
