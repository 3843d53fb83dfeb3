/*
 * Fetches one native ad through the Google Mobile Ads AdLoader, copies its fields into keyed image
 * and text assets, and later binds the views for those keys into an AdMob ad view. load()
 * registers listeners for both the app-install and the content format; whichever fires stores the
 * ad and reports the load. render() depends on that stored ad: without one it reports a failure,
 * and the ad's concrete type decides which AdMob view class it builds or reuses. Impressions are
 * left to the network.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.networks.adapters.util.AdMobTargetingUtils;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class AdMobNativeAdapter extends NativeAdAdapter {

    /**
     * Ad unit id handed to AdLoader.Builder in load().
     */
    private String publisherId;
    /**
     * Null until a loaded callback runs; render() fails without it and branches on its concrete
     * type.
     */
    private NativeAd ad;

    public AdMobNativeAdapter(AdClientNativeAd nativeAd, String newPublisherId) throws Exception {
        super(nativeAd);
        this.publisherId = newPublisherId;
    }

    /**
     * Any stored ad that is not a content ad is rendered as an app-install ad.
     */
    private boolean isContentAd(){
        return this.ad instanceof NativeContentAd;
    }

    /**
     * The asset keys written here ("title_asset", "main_img" and so on) must match the keys
     * render() passes to getViewByKey, or the AdMob view gets no view for that field.
     */
    @Override
    public void load() throws Exception {
        //region Native Ad delegate
        final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.AD_MOB){};
        //endregion
        //region AdLoader builder
        AdLoader.Builder builder = new AdLoader.Builder(this.nativeAd.getContext().getApplicationContext(), this.publisherId);
        //endregion

        //region Set ad types listener
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                if (ad.getIcon() != null) {
                    addImageAsset("icon_img", new ImageAsset(ad.getIcon().getUri().toString(), 0, 0));
                }
                // Only the first image becomes main_img; a null or empty list leaves that key
                // unset.
                if (ad.getImages() != null && ad.getImages().size() > 0) {
                    addImageAsset("main_img", new ImageAsset(ad.getImages().get(0).getUri().toString(), 0, 0));
                }
                // Headline, body and call to action are dereferenced without null checks. An ad
                // that lacks one throws here, before the ad is stored or reported as loaded.
                addTextAsset("title_asset", ad.getHeadline().toString());
                addTextAsset("description_asset", ad.getBody().toString());
                // Star rating and store are optional, so their keys are added only when the ad has
                // them.
                if (ad.getStarRating() != null) {
                    addTextAsset("rating_asset", String.valueOf(ad.getStarRating()));
                }
                if (ad.getStore() != null) {
                    addTextAsset("advertiser_asset", ad.getStore().toString());
                }
                addTextAsset("cta_asset", ad.getCallToAction().toString());
                // The ad is stored after its assets are added and before the load is reported, so
                // a render started from onLoadedAd finds it set.
                AdMobNativeAdapter.this.ad = ad;
                delegate.onLoadedAd(AdMobNativeAdapter.this.nativeAd, true);
            }
        });
        // Content ads use the logo as icon_img and the advertiser in place of the store, and carry
        // no star rating.
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                if (ad.getLogo() != null) {
                    addImageAsset("icon_img", new ImageAsset(ad.getLogo().getUri().toString(), 0, 0));
                }
                if (ad.getImages() != null && ad.getImages().size() > 0) {
                    addImageAsset("main_img", new ImageAsset(ad.getImages().get(0).getUri().toString(), 0, 0));
                }
                addTextAsset("title_asset", ad.getHeadline().toString());
                addTextAsset("description_asset", ad.getBody().toString());
                addTextAsset("advertiser_asset", ad.getAdvertiser().toString());
                addTextAsset("cta_asset", ad.getCallToAction().toString());
                AdMobNativeAdapter.this.ad = ad;
                delegate.onLoadedAd(AdMobNativeAdapter.this.nativeAd, true);
            }
        });
        //endregion
        //region Set AdListener to builder
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The numeric error code is only passed along as text in the failure message.
                delegate.onFailedToReceiveAd(nativeAd, "Error code: " + errorCode);
            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the application is the only event here reported as a click; the other
                // callbacks only call super.
                delegate.onClickedAd(nativeAd);
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        //endregion
        //region Build
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        // Native ad options are left at their defaults.
        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Targeting params from the param parser are merged into the request builder before it is
        // built.
        AdRequest adRequest = AdMobTargetingUtils.appendTargetParamsToRequestBuilder(this.nativeAd.getParamParser().getTargetingParams(), requestBuilder).build();
        adLoader.loadAd(adRequest);
        //endregion
    }

    @Override
    synchronized protected void render(AdClientNativeAdView adView) {
        final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.AD_MOB){};

        //region Check state
        if (this.ad == null) {
            // A render before any successful load reports a failure instead of binding views.
            delegate.onFailedToReceiveAd(getNativeAd());
            return;
        }
        //endregion

        //region Get params & layouts
        ViewGroup.LayoutParams adViewLayoutParams = adView.getLayoutParams();
        // Without layout params, a new AdMob view gets MATCH_PARENT width and WRAP_CONTENT height.
        int adViewWidth = (adViewLayoutParams != null) ? adViewLayoutParams.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int adViewHeight = (adViewLayoutParams != null) ? adViewLayoutParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams adMobLayoutParams = new FrameLayout.LayoutParams(adViewWidth , adViewHeight);
        ViewGroup adMobViewGroup = adView.getSupportView();
        //endregion

        if(isContentAd()) {
            //region Get AdMob ContentAdView
            NativeContentAdView adMobAdView;
            // The existing support view is reused only when it is already the matching AdMob
            // class; a view left from an app-install ad is replaced by a new content view.
            if (adMobViewGroup != null && adMobViewGroup instanceof NativeContentAdView) {
                adMobAdView = (NativeContentAdView) adMobViewGroup;
            } else {
                adMobAdView = new NativeContentAdView(getNativeAd().getContext().getApplicationContext());
                adMobAdView.setLayoutParams(adMobLayoutParams);
                adView.setSupportView(adMobAdView);
            }
            //endregion
            //region Set AdMob ContentAdView element as developer linked elements
            adMobAdView.setHeadlineView(getNativeAd().getRenderer().getViewByKey(adView, "title_asset"));
            adMobAdView.setBodyView(getNativeAd().getRenderer().getViewByKey(adView, "description_asset"));
            adMobAdView.setCallToActionView(getNativeAd().getRenderer().getViewByKey(adView, "cta_asset"));
            adMobAdView.setImageView(getNativeAd().getRenderer().getViewByKey(adView, "main_img"));
            adMobAdView.setAdvertiserView(getNativeAd().getRenderer().getViewByKey(adView, "advertiser_asset"));
            adMobAdView.setLogoView(getNativeAd().getRenderer().getViewByKey(adView, "icon_img"));
            // setNativeAd comes after every asset view is registered, so the AdMob view has all of
            // them when it takes the ad.
            adMobAdView.setNativeAd(this.ad);
            //endregion
        }
        else {
            //region Get AdMob AppInstallAdView
            NativeAppInstallAdView adMobAdView;
            if (adMobViewGroup != null && adMobViewGroup instanceof NativeAppInstallAdView) {
                adMobAdView = (NativeAppInstallAdView) adMobViewGroup;
            } else {
                adMobAdView = new NativeAppInstallAdView(getNativeAd().getContext().getApplicationContext());
                adMobAdView.setLayoutParams(adMobLayoutParams);
                adView.setSupportView(adMobAdView);
            }
            //endregion
            //region Set AdMob AppInstallAdView element as developer linked elements
            adMobAdView.setHeadlineView(getNativeAd().getRenderer().getViewByKey(adView, "title_asset"));
            adMobAdView.setBodyView(getNativeAd().getRenderer().getViewByKey(adView, "description_asset"));
            adMobAdView.setCallToActionView(getNativeAd().getRenderer().getViewByKey(adView, "cta_asset"));
            adMobAdView.setImageView(getNativeAd().getRenderer().getViewByKey(adView, "main_img"));
            adMobAdView.setStarRatingView(getNativeAd().getRenderer().getViewByKey(adView, "rating_asset"));
            adMobAdView.setIconView(getNativeAd().getRenderer().getViewByKey(adView, "icon_img"));
            // As in the content branch, the ad is attached only after the asset views are
            // registered.
            adMobAdView.setNativeAd(this.ad);
            //endregion
        }

        //region Check AdMob privacy icon
        setSupportNetworkHasPrivacyIcon(true);
        //endregion
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    /**
     * Always true: the AdMob view counts impressions itself, so the SDK does not send them.
     */
    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }

}
