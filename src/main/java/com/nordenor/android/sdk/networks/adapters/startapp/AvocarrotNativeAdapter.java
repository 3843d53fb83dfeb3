/*
 * Adapts Avocarrot native ads to the SDK's native ad flow. The constructor pushes age, birth year
 * and gender into Avocarrot's static user settings. load() builds an ad with the API key and ad
 * unit and a callback that turns the first returned asset set into SDK assets and reports load,
 * failure, click and impression through a NativeAdDelegate. render() then binds the stored ad and
 * asset set to the SDK view through an AdLayout and wires up click and privacy-icon handling. It
 * does nothing until onAdLoaded has stored both nativeAssetsAd and customModel.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.avocarrot.sdk.AdError;
import com.avocarrot.sdk.AdLayout;
import com.avocarrot.sdk.Avocarrot;
import com.avocarrot.sdk.NativeAssets;
import com.avocarrot.sdk.NativeAssetsAd;
import com.avocarrot.sdk.NativeAssetsAdCallback;

import java.util.List;

public class AvocarrotNativeAdapter extends NativeAdAdapter {

    private String apiKey;
    private String placementId;

    /**
     * Both this and customModel are set in onAdLoaded, but customModel only when the first asset
     * set carries impression URLs.
     */
    private NativeAssetsAd nativeAssetsAd;
    private NativeAssets customModel;

    public AvocarrotNativeAdapter(AdClientNativeAd nativeAd, String apiKey, String placementId) throws Exception {
        super(nativeAd);

        this.apiKey = apiKey;
        this.placementId = placementId;

        // Targeting is applied at construction, before any load. Only a positive age or birth year
        // and a non-null gender are passed on, and any gender other than MALE becomes Avocarrot's
        // FEMALE.
        TargetingParams targetingParams = nativeAd.getParamParser().getTargetingParams();
        if (targetingParams != null) {
            if (targetingParams.getAge() > 0) {
                Avocarrot.setUserAge(targetingParams.getAge());
            }
            if (targetingParams.getBirthYear() > 0) {
                Avocarrot.setUserYearOfBirth(targetingParams.getBirthYear());
            }
            if (targetingParams.getGender() != null) {
                Avocarrot.setUserGender(targetingParams.getGender() == Gender.MALE ?
                        com.avocarrot.sdk.Gender.MALE : com.avocarrot.sdk.Gender.FEMALE);
            }
        }
    }


    @Override
    public void load() throws Exception {
        // A fresh delegate for each load, captured by every callback of this request.
        final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.AVOCARROT) {
        };

        Avocarrot.build(nativeAd.getContext(), new NativeAssetsAd.Configuration.Builder()
                .setApiKey(apiKey)
                .setAdUnitId(placementId)
                .setCallback(new NativeAssetsAdCallback() {

                    @Override
                    public void onAdLoaded(NativeAssetsAd assetsAd, List<NativeAssets> assets) {
                        super.onAdLoaded(assetsAd, assets);

                        // Stored even when the list is empty; render also needs customModel, so it
                        // stays inert in that case.
                        nativeAssetsAd = assetsAd;
                        // Only the first asset set is used. A null or empty list fails with "No
                        // ads", and a first set whose impression URL list is null or empty fails
                        // with "No ImpressionUrls".
                        if (assets != null && assets.size() > 0) {
                            NativeAssets nativeAssets = assets.get(0);
                            if (nativeAssets.getImpressionUrls() != null && nativeAssets.getImpressionUrls().size() > 0) {
                                // Assets are filled before onLoadedAd is reported, so they are
                                // already present when the SDK learns the ad is ready.
                                fillNativeAd(nativeAssets);
                                customModel = nativeAssets;

                                delegate.onLoadedAd(nativeAd, true);
                            } else {
                                delegate.onFailedToReceiveAd(nativeAd, "No ImpressionUrls");
                            }
                        } else {
                            delegate.onFailedToReceiveAd(nativeAd, "No ads");
                        }
                    }

                    @Override
                    public void onAdError(AdError adError) {
                        super.onAdError(adError);
                        // A null error is reported with a null message.
                        delegate.onFailedToReceiveAd(nativeAd, adError != null ? adError.toString() : null);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        delegate.onClickedAd(nativeAd);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // The impression callback is where the showed-minimal-time and
                        // impressions-sent flags get set, which pairs with
                        // waitForShowedMinimalTimeFromSupportNetwork returning true.
                        setShowedMinimalTimeFromSupportNetwork(true);
                        setImpressionsSentBySupportNetwork(true);
                        delegate.onReceivedAd(nativeAd);
                    }

                }))
                .loadAd();
    }

    /**
     * Image assets are added with width and height 0. The description comes from getText, and the
     * privacy icon comes from the AdChoices icon URL.
     */
    private void fillNativeAd(NativeAssets ad) {
        addImageAsset("icon_img", new ImageAsset(ad.getIconUrl(), 0, 0));
        addImageAsset("main_img", new ImageAsset(ad.getImageUrl(), 0, 0));

        addTextAsset("title_asset", ad.getTitle());

        addTextAsset("description_asset", ad.getText());
        addTextAsset("cta_asset", ad.getCallToAction());

        addImageAsset("privacy_icon_img_asset", new ImageAsset(ad.getAdChoices().getIconUrl(), 0, 0));
    }


    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    @Override
    protected synchronized void render(AdClientNativeAdView view) {
        // Without a loaded ad and asset set there is nothing to bind, so the view is left
        // untouched and the privacy flag is not set.
        if (nativeAssetsAd == null || customModel == null) {
            return;
        }

        view.setSupportView(null);

        // Views are looked up by the same keys fillNativeAd used. Only the call-to-action view is
        // registered as clickable with the AdLayout.
        AdLayout adLayout = new AdLayout.BuilderWithView(view)
                .setTitle((TextView) getNativeAd().getRenderer().getViewByKey(view, "title_asset"))
                .setText((TextView) getNativeAd().getRenderer().getViewByKey(view, "description_asset"))
                .setCallToAction((TextView) getNativeAd().getRenderer().getViewByKey(view, "cta_asset"))
                .setIcon((ImageView) getNativeAd().getRenderer().getViewByKey(view, "icon_img"))
                .setAdChoices((ImageView) getNativeAd().getRenderer().getViewByKey(view, "privacy_icon_img_asset"))
                .addClickableView(getNativeAd().getRenderer().getViewByKey(view, "cta_asset"))
                .build();

        nativeAssetsAd.bindView(adLayout, customModel);

        // Clicks on the views the renderer wires up are sent to Avocarrot's handleClick, together
        // with the stored asset set.
        getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAssetsAd.handleClick(customModel);
            }
        });

        // If the layout has a privacy icon, clicking it opens the AdChoices redirection URL with
        // an ACTION_VIEW intent started from the ad's context.
        ImageView privacyIconImageView = (ImageView) getNativeAd()
                .getRenderer().getViewByKey(view, "privacy_icon_img_asset");
        if (privacyIconImageView != null) {
            privacyIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(customModel.getAdChoices().getRedirectionUrl()));
                    nativeAd.getContext().startActivity(intent);
                }
            });
        }
        // Set whenever render gets past the guard, even when the layout has no privacy icon view.
        setSupportNetworkHasPrivacyIcon(true);
    }
}
