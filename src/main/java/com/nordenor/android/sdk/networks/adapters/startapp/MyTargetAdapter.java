/*
 * Connects myTarget native ads. Each load() detaches any previous NativeAd, creates a new one for
 * the slot with targeting params, turns off automatic image and video loading, and starts the
 * request. onLoad copies the promo banner's text and images into assets, and render() binds the
 * renderer's clickable views on the current view to the ad. Impressions are left to the network,
 * since isImpressionsSentBySupportNetwork returns true.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.my.target.ads.CustomParams;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.models.ImageData;

public class MyTargetAdapter extends NativeAdAdapter {
    /**
     * Slot id used for each new NativeAd.
     */
    private int slotId;
    private NativeAd myTargetNativeAd;
    public MyTargetAdapter(AdClientNativeAd nativeAd, int slotId) throws Exception {
        super(nativeAd);
        this.slotId = slotId;
    }

    /**
     * Copies age (only when above zero), gender and language into myTarget's CustomParams; a null
     * params or targeting object changes nothing.
     */
    private void setUpCustomParams(CustomParams params, TargetingParams targetingParams) {
        if (params != null && targetingParams != null) {
            if (targetingParams.getAge() > 0) {
                params.setAge(targetingParams.getAge());
            }

            if (targetingParams.getGender() != null) {
                // MALE maps to 1 and any other non-null gender to 2.
                params.setGender(targetingParams.getGender() == Gender.MALE ? 1 : 2);
            }

            if (targetingParams.getLanguage() != null) {
                params.setLang(targetingParams.getLanguage());
            }
        }
    }

    @Override
    public void load() throws Exception {
        // The previous ad is unbound from its view and loses its listener, so its callbacks no
        // longer reach this adapter.
        if (myTargetNativeAd != null) {
            myTargetNativeAd.unregisterView();
            myTargetNativeAd.setListener(null);
        }
        myTargetNativeAd = new NativeAd(slotId, getNativeAd().getContext().getApplicationContext());
        setUpCustomParams(myTargetNativeAd.getCustomParams(), getNativeAd().getParamParser().getTargetingParams());
        // myTarget does not fetch the images or video; the assets carry only URLs and sizes.
        myTargetNativeAd.setAutoLoadImages(false);
        myTargetNativeAd.setAutoLoadVideo(false);
        myTargetNativeAd.setListener(new NativeAd.NativeAdListener() {
            NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.MY_TARGET) {

            };

            @Override
            public void onLoad(NativeAd nativeAd) {
                fillNative(nativeAd);
                delegate.onLoadedAd(getNativeAd(), true);
            }

            @Override
            public void onNoAd(String error, NativeAd nativeAd) {
                delegate.onFailedToReceiveAd(getNativeAd(), error);
            }

            @Override
            public void onClick(NativeAd nativeAd) {
                delegate.onClickedAd(getNativeAd());
            }

        });
        myTargetNativeAd.load();
    }

    /**
     * Reads the banner as a NativePromoBanner. For navigation type "store" it adds the rating and
     * uses the category as subtitle; for "web" the domain becomes the subtitle; other types get
     * neither.
     */
    private void fillNative(NativeAd ad) {
        NativePromoBanner banner = (NativePromoBanner)ad.getBanner();
        addTextAsset("title_asset", banner.getTitle());
        addTextAsset("description_asset", banner.getDescription());
        String ageRestrictions = banner.getAgeRestrictions();
        String disclaimer = banner.getDisclaimer();
        String advertisingLabel = banner.getAdvertisingLabel();
        ImageData icon = banner.getIcon();
        // Icon and main image keep the sizes myTarget reports.
        addImageAsset("icon_img", new ImageAsset(icon.getUrl(), icon.getWidth(), icon.getHeight()));
        ImageData image = banner.getImage();
        addImageAsset("main_img", new ImageAsset(image.getUrl(), image.getWidth(), image.getHeight()));
        addTextAsset("cta_asset", banner.getCtaText());
        if (banner.getNavigationType().equals("store")) {
            addTextAsset("rating_asset", String.valueOf(banner.getRating()));
            int votes = banner.getVotes();
            addTextAsset("subtitle_asset", banner.getCategory());
            String subcategory = banner.getSubcategory();
        } else if (banner.getNavigationType().equals("web")) {
            addTextAsset("subtitle_asset", banner.getDomain());
        }
    }

    @Override
    protected void render(AdClientNativeAdView view) {
        if (myTargetNativeAd != null) {
            // Unregistering first keeps the ad bound only to the latest view.
            myTargetNativeAd.unregisterView();
            myTargetNativeAd.registerView(view, getNativeAd().getRenderer().getClickableViews(view));
        }
    }

    @Override
    public void destroy() {
        if (myTargetNativeAd != null) {
            myTargetNativeAd.unregisterView();
        }
        // After destroy, render does nothing until the next load creates a new ad.
        myTargetNativeAd = null;
        super.destroy();
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }


    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
