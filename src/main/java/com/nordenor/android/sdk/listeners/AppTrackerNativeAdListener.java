/*
 * Relays AppTracker's native ad callbacks. A successful load lets the adapter fill the assets from
 * the first ad and then marks the native ad loaded. Clicks go straight to the host's listener.
 * Impressions go through the native ad, so each one is counted only once.
 */
package com.nordenor.android.sdk.listeners;

import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.networks.adapters.startapp.AppTrackerNativeAdapter;
import com.nordenor.android.sdk.type.AdNetworkInfo;

import java.util.List;

/**
 * Passes AppTracker's native ad events on to the adapter and the native ad.
 */
public class AppTrackerNativeAdListener implements ATNativeListener {
    private final AdClientNativeAd nativeAd;
    private final AppTrackerNativeAdapter adapter;
    /**
     * An empty anonymous subclass of the abstract delegate; it reports under the APP_TRACKER
     * network name.
     */
    private final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.APP_TRACKER) {
    };

    public AppTrackerNativeAdListener(AdClientNativeAd nativeAd, AppTrackerNativeAdapter adapter) {
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoadSuccess(List<ATNativeAd> ads) {
        // Only the first ad is used, and its assets are filled before the load is reported, so the
        // host can render as soon as it hears of the load.
        adapter.fillNative(ads.get(0));
        delegate.onLoadedAd(nativeAd, true);
    }

    @Override
    public void onAdClicked(ATNativeAd ad) {
        delegate.onClickedAd(nativeAd);
    }

    /**
     * The impression, which AppTracker counts on its own.
     */
    public void onReceivedAd(AdClientNativeAd ad) {
        // This acts on the ad passed in, not on the listener's own native ad. The count goes
        // through onImpression, so a repeated call has no effect.
        delegate.onReceivedAd(ad);
    }
}
