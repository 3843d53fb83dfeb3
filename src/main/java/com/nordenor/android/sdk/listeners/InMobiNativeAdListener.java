/*
 * Copies the loaded InMobi ad's icon and texts into the native ad through the adapter and then
 * reports the load; clicks go to the host's listener. This listener relays no impression callback.
 */
package com.nordenor.android.sdk.listeners;

import com.inmobi.ads.InMobiNative;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.networks.adapters.startapp.InMobiNativeAdapter;
import com.nordenor.android.sdk.type.AdNetworkInfo;

/**
 * Fills the native ad's assets from the loaded InMobi ad and passes its clicks on.
 */
public class InMobiNativeAdListener implements InMobiNative.NativeAdListener {
    private final AdClientNativeAd nativeAd;
    private final InMobiNativeAdapter adapter;
    /**
     * An empty anonymous subclass of the abstract delegate; it reports under the IN_MOBI_V3
     * network name.
     */
    private final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.IN_MOBI_V3) {
    };

    public InMobiNativeAdListener(AdClientNativeAd nativeAd, InMobiNativeAdapter adapter) {
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative ad) {
        // The icon is stored with width and height 0, meaning the sizes are unknown. At render
        // time, a key that has no view in the layout is skipped.
        adapter.addImageAsset("icon_img", new ImageAsset(ad.getAdIconUrl(), 0, 0));
        adapter.addTextAsset("title_asset", ad.getAdTitle());
        adapter.addTextAsset("description_asset", ad.getAdDescription());
        adapter.addTextAsset("rating_asset", String.valueOf(ad.getAdRating()));
        adapter.addTextAsset("cta_asset", ad.getAdCtaText());
        // This is reported after every asset has been added, so the host's onLoadingAd gets a
        // complete native ad.
        delegate.onLoadedAd(nativeAd, true);
    }

    @Override
    public void onAdClicked(InMobiNative ad) {
        delegate.onClickedAd(nativeAd);
    }
}
