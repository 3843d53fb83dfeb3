/*
 * Handles a Pubnative request and the ad it returns. The load callback stores the ad model, copies
 * its icon, banner, privacy image and texts into the native ad, and then reports the load.
 * startTracking and getContentInfoClickUrl depend on that stored model. The impression and click
 * events that tracking produces come back here and go through the delegate to the native ad.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.networks.adapters.startapp.PubnativeAdapter;
import com.nordenor.android.sdk.type.AdNetworkInfo;

import net.pubnative.sdk.core.request.PNAdModel;
import net.pubnative.sdk.core.request.PNRequest;

/**
 * Fills the native ad's assets from the loaded Pubnative ad and tracks its view for impressions
 * and clicks.
 */
public class PubnativeTrackingListener implements PNRequest.Listener, PNAdModel.Listener {
    private final AdClientNativeAd nativeAd;
    private final PubnativeAdapter adapter;
    /**
     * An empty anonymous subclass of the abstract delegate; it reports under the PUBNATIVE network
     * name.
     */
    private final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.PUBNATIVE) {
    };
    /**
     * Null until onPNRequestLoadFinish runs. Only stopTracking checks it before use.
     */
    private PNAdModel model;

    public PubnativeTrackingListener(AdClientNativeAd nativeAd, PubnativeAdapter adapter) {
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onPNRequestLoadFinish(PNRequest request, PNAdModel model) {
        this.model = model;
        adapter.addImageAsset("icon_img", new ImageAsset(model.getIconUrl(), 0, 0));
        adapter.addImageAsset("main_img", new ImageAsset(model.getBannerUrl(), 0, 0));
        // Stored under the key that renderView looks up for the privacy icon view. Whether that
        // view is shown depends on the adapter's hasSupportNetworkPrivacyIcon.
        adapter.addImageAsset("privacy_icon_img_asset", new ImageAsset(model.getContentInfoImageUrl(), 0, 0));
        adapter.addTextAsset("title_asset", model.getTitle());
        adapter.addTextAsset("description_asset", model.getDescription());
        adapter.addTextAsset("rating_asset", String.valueOf(model.getStarRating()));
        adapter.addTextAsset("cta_asset", model.getCallToAction());
        delegate.onLoadedAd(nativeAd, true);
    }

    @Override
    public void onPNAdImpression(PNAdModel model) {
        // The count goes through onImpression, so only the first impression reaches the host.
        delegate.onReceivedAd(nativeAd);
    }

    @Override
    public void onPNAdClick(PNAdModel model) {
        delegate.onClickedAd(nativeAd);
    }

    public void startTracking(AdClientNativeAdView view) {
        // Passes this listener, so Pubnative's impression and click events for the view come back
        // to onPNAdImpression and onPNAdClick. Call this only after the load, because model is set
        // there.
        model.startTracking(view, this);
    }

    /**
     * Also called for an ad that never loaded.
     */
    public void stopTracking() {
        if (model != null) {
            model.stopTracking();
        }
    }

    public String getContentInfoClickUrl() {
        // Like startTracking, this needs the model from a finished load.
        return model.getContentInfoClickUrl();
    }
}
