/*
 * Connects the AppTracker network to the SDK's native ad flow. load() installs a listener bound to
 * this adapter, starts an AppTracker session with the API key, pushes age and gender targeting
 * into AppTracker's global settings and then requests ads. fillNative copies a received ATNativeAd
 * into the SDK's image and text assets and keeps it, so render can register the view and destroy
 * can unregister it. Impressions go through the listener that load() created, so load() must run
 * before sendImpressionsFromSupportNetwork.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import com.nordenor.android.sdk.listeners.AppTrackerNativeAdListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.util.AdClientLog;
import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdOptions;
import com.apptracker.android.track.AppTracker;

public class AppTrackerNativeAdapter extends NativeAdAdapter {

    private String apiKey;

    AppTrackerNativeAdListener nativeAdListener;
    /**
     * Stays null until fillNative stores an ad, which is why render and destroy check it before
     * use.
     */
    private ATNativeAd atNativeAd;

    public AppTrackerNativeAdapter(AdClientNativeAd nativeAd, String apiKey) throws Exception {
        super(nativeAd);
        this.apiKey = apiKey;
    }

    @Override
    public void load() throws Exception {

        // The listener is registered before the session starts and before ads are requested, so
        // the callbacks from this request reach this adapter.
        nativeAdListener = new AppTrackerNativeAdListener(nativeAd, this);
        AppTracker.setNativeListener(nativeAdListener);

        AppTracker.startSession(nativeAd.getContext().getApplicationContext(), apiKey);

        // Min age takes precedence over a single age: min 18 with max 24 gives "18-24", min 18
        // with max 0 gives "18+", min 0 with age 30 gives "30+", and no range is set when all of
        // them are 0 or less.
        if (getNativeAd().getParamParser().getTargetingParams() != null){
            if (getNativeAd().getParamParser().getTargetingParams().getMinAge() > 0) {
                StringBuilder age = new StringBuilder();
                age.append(getNativeAd().getParamParser().getTargetingParams().getMinAge());
                if (getNativeAd().getParamParser().getTargetingParams().getMaxAge() > 0) {
                    age.append("-");
                    age.append(getNativeAd().getParamParser().getTargetingParams().getMaxAge());
                } else {
                    age.append("+");
                }

                AppTracker.setAgeRange(age.toString());
            } else if (getNativeAd().getParamParser().getTargetingParams().getAge() > 0) {
                AppTracker.setAgeRange(getNativeAd().getParamParser().getTargetingParams().getAge() + "+"); // Setting Age
            }
            if (getNativeAd().getParamParser().getTargetingParams().getGender() != null) {
                // Any non-null gender other than MALE is sent as "Female".
                String gender = getNativeAd().getParamParser().getTargetingParams().getGender() == Gender.MALE ? "Male" : "Female";
                AppTracker.setGender(gender);
            }
        }
        // Every load asks for the same fixed 1024 by 768 size, whatever the size of the view that
        // will show the ad.
        ATNativeAdOptions atNativeAdOptions = new ATNativeAdOptions();
        atNativeAdOptions.setWidth(1024);
        atNativeAdOptions.setHeight(768);
        AppTracker.loadNativeAds(atNativeAdOptions);
    }

    /**
     * Stores the ad for render and destroy, then maps its icon, media, title, description and call
     * to action onto the SDK asset keys, leaving image width and height at 0.
     */
    public void fillNative(ATNativeAd atNativeAd) {
        this.atNativeAd = atNativeAd;

        addImageAsset("icon_img", new com.nordenor.android.sdk.nativeads.ImageAsset(atNativeAd.getIconUrl(), 0, 0));
        addImageAsset("main_img", new com.nordenor.android.sdk.nativeads.ImageAsset(atNativeAd.getMediaUrl(), 0, 0));
        addTextAsset("title_asset", atNativeAd.getTitle());
        addTextAsset("description_asset", atNativeAd.getDescription());
        addTextAsset("cta_asset", atNativeAd.getCallToAction());
    }

    @Override
    protected void render(AdClientNativeAdView view) {
        AdClientLog.d("AdClientSDK", "[LEADBOLT]: render");

        // The whole view is handed to AppTracker for interaction, and the ad is not shown with a
        // network privacy icon.
        view.setSupportView(null);
        if (atNativeAd != null) {
            atNativeAd.registerViewForInteraction(view);
        }

        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(AdClientNativeAdView view) {
        AdClientLog.d("AdClientSDK", "[LEADBOLT]: sendImpressions");
        // Forwards the impression to the listener created in load(); nativeAdListener is null
        // until load() has run.
        nativeAdListener.onReceivedAd(nativeAd);
    }

    @Override
    public void destroy() {
        if (atNativeAd != null) {
            atNativeAd.unregisterView();
        }
        super.destroy();
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        // Always true, so the SDK treats impressions for this adapter as reported by the network
        // through sendImpressionsFromSupportNetwork.
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

}
