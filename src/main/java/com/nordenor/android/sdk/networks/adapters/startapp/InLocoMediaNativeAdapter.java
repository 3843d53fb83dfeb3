/*
 * Adapts In Loco Media native ads. load() configures and initializes the In Loco Media SDK, builds
 * a request for the ad unit with SDK targeting and, when an ad arrives, fills assets and stores
 * the response. render routes clicks to the stored response, and sendImpressionsFromSupportNetwork
 * registers one impression per adapter. The delegate field reports clicks and impressions, while
 * the load callbacks use a delegate of their own.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.view.View;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.networks.adapters.inlocomedia.InLocoMediaTargetingHelper;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;
import com.inlocomedia.android.ads.InLocoMedia;
import com.inlocomedia.android.ads.InLocoMediaOptions;
import com.inlocomedia.android.ads.nativeads.NativeAdManager;
import com.inlocomedia.android.ads.nativeads.NativeAdResponse;

public class InLocoMediaNativeAdapter extends NativeAdAdapter {


    private String appId;
    private String adUnitId;

    private NativeAdResponse mNativeAdResponse;

    /**
     * Registered as a development device only when the SDK runs in test mode.
     */
    private String testDevice = "3EAB3AE2419CA1A0C837FCC24ECC9E8";

    /**
     * Used by render and sendImpressionsFromSupportNetwork; the request listener in load()
     * declares its own delegate, which is the one that reports load results.
     */
    final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.IN_LOCO_MEDIA) {
    };

    public InLocoMediaNativeAdapter(AdClientNativeAd nativeAd, String appId, String adUnitId) throws Exception {
        super(nativeAd);

        this.appId = appId;
        this.adUnitId = adUnitId;
    }

    @Override
    public void load() throws Exception {

        // The options object comes from getInstance on the application context, and the ads key is
        // set on it before InLocoMedia.init is called.
        InLocoMediaOptions inLocoMediaOptions = InLocoMediaOptions.getInstance(nativeAd.getContext().getApplicationContext());
        inLocoMediaOptions.setAdsKey(appId);
        if (AbstractAdClientView.isTestMode()) {
            inLocoMediaOptions.setLogEnabled(true);
            String[] devices = {testDevice};
            inLocoMediaOptions.setDevelopmentDevices(devices);
        }
        InLocoMedia.init(nativeAd.getContext(), inLocoMediaOptions);

        AdRequest adRequest = new AdRequest();
        adRequest.setAdUnitId(this.adUnitId);

        // Adding specific targeting parameters related to In Loco Media
        adRequest = InLocoMediaTargetingHelper.addTargetingToAdRequest(getNativeAd().getParamParser().getTargetingParams(), adRequest);

        NativeAdManager.requestAd(nativeAd.getContext().getApplicationContext(), adRequest, new NativeAdManager.RequestListener() {

            final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.IN_LOCO_MEDIA) {
            };

            @Override
            public void onAdReceived(NativeAdResponse nativeAdResponse) {
                // Assets are filled and the response stored before onLoadedAd is called; a null
                // response is reported as a failure instead.
                if (nativeAdResponse != null) {
                    //Filling Assets
                    addImageAsset("icon_img", new com.nordenor.android.sdk.nativeads.ImageAsset(nativeAdResponse.getIconUrl(), 0, 0));
                    addImageAsset("main_img", new com.nordenor.android.sdk.nativeads.ImageAsset(nativeAdResponse.getMainImageUrl(), 0, 0));
                    addTextAsset("title_asset", nativeAdResponse.getTitle());
                    addTextAsset("subtitle_asset", nativeAdResponse.getHighlightText());
                    addTextAsset("description_asset", nativeAdResponse.getDescription());
                    // The rating is turned into text with String.valueOf, so 4.5 becomes "4.5".
                    addTextAsset("rating_asset", String.valueOf((nativeAdResponse.getRating())));
                    addTextAsset("cta_asset", nativeAdResponse.getCallToAction());
                    mNativeAdResponse = nativeAdResponse;

                    delegate.onLoadedAd(nativeAd, true);
                } else {
                    delegate.onFailedToReceiveAd(nativeAd, "Failed to receive ad, empty response");
                }
            }

            @Override
            public void onAdError(AdError adError) {
                // A null error falls back to a generic message.
                delegate.onFailedToReceiveAd(nativeAd, adError != null ? adError.toString() : "Failed to receive ad");
            }

        });
    }

    /**
     * Handles clicks on the given view through the In Loco Media response.
     */
    @Override
    protected void render(AdClientNativeAdView view) {

        view.setSupportView(null);
        getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click counts only when a response is stored and performClick returns true.
                if (mNativeAdResponse != null) {
                    if (mNativeAdResponse.performClick(getNativeAd().getContext())) {
                        delegate.onClickedAd(getNativeAd());
                    }
                }
            }
        });

        // No network privacy icon is shown for this network.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(AdClientNativeAdView view) {
        // Reports at most once: the flag is set before registerImpression, so later calls return
        // early. Before an ad is received, the call does nothing.
        if (isImpressionsSentBySupportNetwork() || mNativeAdResponse == null) {
            return;
        }
        setImpressionsSentBySupportNetwork(true);

        mNativeAdResponse.registerImpression(getNativeAd().getContext());
        delegate.onReceivedAd(getNativeAd());

    }
}
