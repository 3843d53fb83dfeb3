// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.content.Context;

/**
 * Answers each request with a plain local static ad of its ad unit, holding the assets asked for,
 * once a registered renderer supports it.
 */
public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        // Each call replaces the previous renderer in this stub; MoPub keeps every registered
        // renderer and picks one that supports the ad.
        this.renderer = renderer;
    }

    public void makeRequest(RequestParameters request) {
        String baseUrl = "https://mopub.example/" + adUnitId;
        StaticNativeAd ad = new StaticNativeAd();
        if (request.wants(RequestParameters.NativeAdAsset.TITLE)) {
            ad.setTitle("MoPub app");
        }
        if (request.wants(RequestParameters.NativeAdAsset.TEXT)) {
            ad.setText("A local MoPub ad");
        }
        if (request.wants(RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT)) {
            ad.setCallToAction("Install");
        }
        if (request.wants(RequestParameters.NativeAdAsset.STAR_RATING)) {
            ad.setStarRating(4.4);
        }
        if (request.wants(RequestParameters.NativeAdAsset.ICON_IMAGE)) {
            ad.setIconImageUrl(baseUrl + "/icon.png");
        }
        if (request.wants(RequestParameters.NativeAdAsset.MAIN_IMAGE)) {
            ad.setMainImageUrl(baseUrl + "/image.png");
        }
        ad.setClickDestinationUrl(baseUrl + "/click");
        ad.setPrivacyInformationIconClickThroughUrl(baseUrl + "/privacy");
        if (renderer == null || !renderer.supports(ad)) {
            listener.onNativeFail(NativeErrorCode.UNSPECIFIED);
            return;
        }
        // Load and failure are reported synchronously inside makeRequest in this stub, unlike
        // MoPub's network request.
        listener.onNativeLoad(new NativeAd(ad));
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
