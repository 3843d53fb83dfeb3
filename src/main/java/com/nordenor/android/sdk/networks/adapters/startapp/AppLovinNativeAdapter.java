/*
 * Loads one AppLovin native ad through the AppLovin SDK instance for the configured key, handing
 * this adapter to AppLovinNativeAdLoadListener; setAppLovinNativeAd is how the ad field gets its
 * value. render() binds no network view and only attaches a click handler that opens the ad's
 * click target. Impressions go out as a postback to the ad's impression tracking URL, and a flag
 * stops a second send while one is in flight or after one succeeded.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.view.View;

import com.nordenor.android.sdk.listeners.AppLovinNativeAdLoadListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public class AppLovinNativeAdapter extends NativeAdAdapter {

    private String sdkKey;
    private AppLovinNativeAd appLovinNativeAd;
    private AppLovinSdk sdk;
    /**
     * True while an impression postback is in flight; both postback callbacks reset it.
     */
    private boolean isSendingImpression = false;

    public AppLovinNativeAdapter(AdClientNativeAd nativeAd, String newSdkKey) throws Exception {
        super(nativeAd);
        this.sdkKey = newSdkKey;
    }

    @Override
    public void load() throws Exception {
        //region Create SDK
        sdk = AppLovinSdk.getInstance( this.sdkKey, AppLovinSdkUtils.retrieveUserSettings(nativeAd.getContext().getApplicationContext()), this.nativeAd.getContext().getApplicationContext() );
        getNativeAd().getParamParser().getTargetingParams();
        //endregion

        //region Load
        sdk.getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener(this.nativeAd, this));
        //endregion
    }

    public void setAppLovinNativeAd(AppLovinNativeAd newAppLovinNativeAd) {
        this.appLovinNativeAd = newAppLovinNativeAd;
    }

    @Override
    synchronized protected void render(AdClientNativeAdView adView) {
        // AppLovin provides no view of its own, so any earlier support view is cleared.
        adView.setSupportView(null);
        //region Create sdk
        final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this.sdkKey, AppLovinSdkUtils.retrieveUserSettings(nativeAd.getContext().getApplicationContext()),
                nativeAd.getContext().getApplicationContext());
        //endregion

        //region Set listeners on clickable elements
        getNativeAd().getRenderer().setOnClickListener(adView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the ad is set does nothing; otherwise the click target opens
                // first and the click is reported after.
                if(appLovinSdk != null && appLovinNativeAd != null) {
                    appLovinNativeAd.launchClickTarget(nativeAd.getContext());
                    final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.APPLOVIN){};
                    delegate.onClickedAd(AppLovinNativeAdapter.this.nativeAd);
                }
            }
        });
        //endregion

        //region Check AppLovin privacy icon
        setSupportNetworkHasPrivacyIcon(false);
        //endregion
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    synchronized public void sendImpressionsFromSupportNetwork(AdClientNativeAdView adView) {
        final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this.sdkKey, AppLovinSdkUtils.retrieveUserSettings(this.nativeAd.getContext().getApplicationContext()),
                this.nativeAd.getContext().getApplicationContext());
        final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.APPLOVIN){};

        if(appLovinSdk != null && appLovinNativeAd != null) {
            AppLovinPostbackListener listener = new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String s) {
                    // Only a postback for this ad's impression URL counts, and onReceivedAd is
                    // reported only on the first success.
                    if(appLovinNativeAd.getImpressionTrackingUrl().equals(s)) {
                        if(!isImpressionsSentBySupportNetwork()) {
                            AppLovinNativeAdapter.this.setImpressionsSentBySupportNetwork(true);
                            delegate.onReceivedAd(AppLovinNativeAdapter.this.getNativeAd());
                        }
                    }
                    isSendingImpression = false;
                }
                @Override
                public void onPostbackFailure(String s, int i) {
                    if(appLovinNativeAd.getImpressionTrackingUrl().equals(s)) {
                        // A failed postback clears the sent flag, so a later call can try again.
                        AppLovinNativeAdapter.this.setImpressionsSentBySupportNetwork(false);
                    }
                    isSendingImpression = false;
                }
            };
            // Two calls made before the first postback returns dispatch only one postback.
            if(!isSendingImpression && !isImpressionsSentBySupportNetwork())
            {
                isSendingImpression = true;
                appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getImpressionTrackingUrl(), listener);
            }
        }
    }
}
