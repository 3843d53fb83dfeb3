/*
 * Wraps the Facebook Audience Network NativeAd. The constructor creates the ad for the app ID and
 * attaches a listener bound to this adapter, and load() only starts the request. fillNativeAd
 * copies the ad's fields into SDK assets. render registers the SDK view with Facebook for clicks
 * and impressions and, when an AdChoices link exists, makes the privacy icon open it. destroy
 * releases the Facebook ad before the base cleanup.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.widget.ImageView;

import com.nordenor.android.sdk.listeners.FacebookNativeAdListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.facebook.ads.NativeAd;

import java.util.List;

/**
 * Renders Facebook Native Ads.
 *
 * This class is a Facebook specific implementation of {@link com.nordenor.android.sdk.nativeads.NativeAdAdapter}
 * which allows partner Facebook network to fetch and render Native Ad using Adclient Native Ads formats mechanism.
 */
public class FacebookNativeAdapter extends NativeAdAdapter {

    private NativeAd fbNativeAd;

    /**
     * Creates a new Facebook native ad adapter.
     *
     * @param nativeAd native ad.
     * @throws Exception may throw exception if something goes wrong during instance creation
     */
    public FacebookNativeAdapter(AdClientNativeAd nativeAd, String appId) throws Exception {
        super(nativeAd);
        // Built from the application context; fbNativeAd is assigned only here.
        this.fbNativeAd = new NativeAd(nativeAd.getContext().getApplicationContext(), appId);

        this.fbNativeAd.setAdListener(new FacebookNativeAdListener(nativeAd, this));
    }

    @Override
    public void load() throws Exception {
        fbNativeAd.loadAd();
    }

    @Override
    public void destroy() {
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }

        super.destroy();
    }

    /**
     * Registers the given view for interaction with the Facebook ad.
     */
    @Override
    protected synchronized void render(AdClientNativeAdView view) {

        view.setSupportView(null);
        if (fbNativeAd != null) {
            // Any earlier registration is cleared first, so rendering the same ad into another
            // view moves the binding instead of adding a second one.
            fbNativeAd.unregisterView();

            // When the renderer supplies clickable views, only those react to clicks; a null or
            // empty list makes the whole view clickable.
            List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(view);
            if (clickableViews != null && clickableViews.size() > 0) {
                fbNativeAd.registerViewForInteraction(view, clickableViews);
            } else {
                fbNativeAd.registerViewForInteraction(view);
            }

            ImageView imageView = (ImageView) getNativeAd().getRenderer().getViewByKey(view, "privacy_icon_img_asset");
            // The privacy flag and click handler are set only when the layout has a privacy icon
            // view and the AdChoices link is non-empty; otherwise the flag is left unchanged.
            if (imageView != null && fbNativeAd.getAdChoicesLinkUrl() != null && fbNativeAd.getAdChoicesLinkUrl().length() > 0) {
                setSupportNetworkHasPrivacyIcon(true);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPolicyPage(getNativeAd().getContext(), Uri.parse(fbNativeAd.getAdChoicesLinkUrl()));
                    }
                });
            }
        }


    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context. The browser
     * extras tag the page with this app's package and ask the browser not to open a new tab for
     * it.
     */
    private void openPolicyPage(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        intent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, false);
        context.startActivity(intent);
    }

    public void fillNativeAd(NativeAd nativeAd) {
        // Image assets carry the width and height that Facebook reports.
        addImageAsset("icon_img", new ImageAsset(nativeAd.getAdIcon().getUrl(), nativeAd.getAdIcon().getWidth(), nativeAd.getAdIcon().getHeight()));
        addImageAsset("main_img", new ImageAsset(nativeAd.getAdCoverImage().getUrl(), nativeAd.getAdCoverImage().getWidth(), nativeAd.getAdCoverImage().getHeight()));

        addTextAsset("title_asset", nativeAd.getAdTitle());
        addTextAsset("subtitle_asset", nativeAd.getAdSubtitle());
        addTextAsset("description_asset", nativeAd.getAdBody());
        if (nativeAd.getAdStarRating() != null) {
            // The rating is rescaled to a 5-point scale: a value of 8 on a scale of 10 gives 8 * 5
            // / 10 = 4.0, stored as "4.0". The asset is skipped when no rating is present.
            addTextAsset("rating_asset", String.valueOf(nativeAd.getAdStarRating().getValue() * 5d / nativeAd.getAdStarRating().getScale()));
        }
        addTextAsset("advertiser_asset", nativeAd.getAdSocialContext());
        addTextAsset("cta_asset", nativeAd.getAdCallToAction());
        // Uses the same non-empty link check as render, so the icon asset exists exactly when the
        // icon can open a page.
        if (nativeAd.getAdChoicesLinkUrl() != null && nativeAd.getAdChoicesLinkUrl().length() > 0) {
            addImageAsset("privacy_icon_img_asset", new ImageAsset(nativeAd.getAdChoicesIcon().getUrl(), nativeAd.getAdChoicesIcon().getWidth(), nativeAd.getAdChoicesIcon().getHeight()));
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }
}
