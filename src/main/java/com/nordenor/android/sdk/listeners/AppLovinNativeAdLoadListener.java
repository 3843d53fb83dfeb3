/*
 * Takes the ads AppLovin loads, keeps the first one on the adapter and copies its icon, main image
 * and texts into the native ad's assets, under the keys the renderer maps to the host's views. It
 * then reports the load. Until that report, isAdLoaded stays false and renderView has no assets to
 * show.
 */
package com.nordenor.android.sdk.listeners;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.networks.adapters.startapp.AppLovinNativeAdapter;
import com.nordenor.android.sdk.type.AdNetworkInfo;

import java.util.List;

/**
 * Hands the first loaded AppLovin ad to the adapter and fills the native ad's assets from it.
 */
public class AppLovinNativeAdLoadListener implements com.applovin.nativeAds.AppLovinNativeAdLoadListener {
    private final AdClientNativeAd nativeAd;
    private final AppLovinNativeAdapter adapter;
    /**
     * An empty anonymous subclass, because NativeAdDelegate is abstract; it reports every event
     * under the APPLOVIN network name.
     */
    private final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.APPLOVIN) {
    };

    public AppLovinNativeAdLoadListener(AdClientNativeAd nativeAd, AppLovinNativeAdapter adapter) {
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onNativeAdsLoaded(List<AppLovinNativeAd> ads) {
        // Any ads after the first are ignored.
        AppLovinNativeAd ad = ads.get(0);
        adapter.setAppLovinNativeAd(ad);
        adapter.addImageAsset("icon_img", new ImageAsset(ad.getIconUrl(), 0, 0));
        adapter.addImageAsset("main_img", new ImageAsset(ad.getImageUrl(), 0, 0));
        adapter.addTextAsset("title_asset", ad.getTitle());
        adapter.addTextAsset("description_asset", ad.getDescriptionText());
        // String.valueOf turns the rating into text, so it can go into the rating TextView like
        // the other text assets.
        adapter.addTextAsset("rating_asset", String.valueOf(ad.getStarRating()));
        adapter.addTextAsset("cta_asset", ad.getCtaText());
        // This is reported last, so the host's onLoadingAd sees every asset already in place.
        delegate.onLoadedAd(nativeAd, true);
    }
}
