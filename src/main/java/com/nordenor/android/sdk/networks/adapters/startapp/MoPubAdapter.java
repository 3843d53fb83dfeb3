/*
 * Adapts MoPub native ads to the NativeAdAdapter contract. load() builds a MoPubNative request
 * with a fixed asset set and targeting keywords; on success it copies the StaticNativeAd's fields
 * into named text and image assets and keeps the NativeAd. render() then attaches MoPub's event
 * listener, a click listener that calls the ad's handleClick by reflection, and the privacy icon
 * handling. sendImpressionsFromSupportNetwork records an impression the same way. Both render and
 * impression sending do little until a load has succeeded, because they check mopubNativeAd for
 * null.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.mopub.common.Preconditions;
import com.mopub.common.UrlAction;
import com.mopub.common.UrlHandler;
import com.mopub.common.util.Drawables;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;

import java.lang.reflect.Method;
import java.util.EnumSet;

public class MoPubAdapter extends NativeAdAdapter {
    /**
     * Ad unit id passed to the MoPubNative built on each load.
     */
    private String adUnitId;
    /**
     * Set only in onNativeLoad, after the assets are filled, and null until then; render, destroy
     * and impression sending all test it before use.
     */
    private NativeAd mopubNativeAd;
    /**
     * True from the start of a reflective recordImpression until MoPub's onImpression callback
     * clears it, so a second record is not started while one is pending.
     */
    private boolean isSendingImpression = false;

    public MoPubAdapter(AdClientNativeAd nativeAd, String adUnitId) throws Exception {
        super(nativeAd);
        this.adUnitId = adUnitId;
    }

    @Override
    public void load() throws Exception {
        // The listener has its own NativeAdDelegate tagged MO_PUB and reports each load result
        // through it.
        MoPubNative.MoPubNativeNetworkListener listener = new MoPubNative.MoPubNativeNetworkListener() {

            NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.MO_PUB) {
            };

            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                Log.d("MoP  ubSupport", "onNativeLoad");
                StaticNativeAd baseAd;
                // The cast matches the renderer registered below, which accepts only
                // StaticNativeAd; a null base ad is reported as a load failure with a fixed
                // message.
                if ((baseAd = (StaticNativeAd) nativeAd.getBaseNativeAd()) != null) {
                    fillStaticNativeAd(baseAd);
                    mopubNativeAd = nativeAd;
                    // The delegate hears of success only after the assets and mopubNativeAd are in
                    // place, so render sees a complete ad.
                    delegate.onLoadedAd(getNativeAd(), true);
                } else
                    delegate.onFailedToReceiveAd(getNativeAd(), "Error of loading MoPub native ad");

            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Log.d("MoPubSupport", "onNativeFail");
                // A null error code is passed on as a null message.
                delegate.onFailedToReceiveAd(nativeAd, nativeErrorCode != null ? nativeErrorCode.toString() : null);
            }

        };
        // The request is built on the application context, not the ad's own context.
        final MoPubNative moPubNative = new MoPubNative(nativeAd.getContext().getApplicationContext(), adUnitId, listener);

        // These six assets are the ones fillStaticNativeAd reads, apart from the privacy icon
        // fields.
        final EnumSet<RequestParameters.NativeAdAsset> assets =
                EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                        RequestParameters.NativeAdAsset.TEXT,
                        RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                        RequestParameters.NativeAdAsset.MAIN_IMAGE,
                        RequestParameters.NativeAdAsset.ICON_IMAGE,
                        RequestParameters.NativeAdAsset.STAR_RATING);

        RequestParameters.Builder builder = new RequestParameters.Builder();
        TargetingParams targetingParams = nativeAd.getParamParser().getTargetingParams();
        if (targetingParams != null) {
            if (targetingParams.getLocation() != null) {
                builder.location(targetingParams.getLocation());
            }
            // Keywords form a comma-joined list; for example age 25 with a female gender gives
            // "m_age:25,m_gender:f". An age of zero or less is left out, and any gender other than
            // MALE is sent as "f".
            StringBuilder sbKeywords = new StringBuilder();
            if (targetingParams.getAge() > 0) {
                sbKeywords.append("m_age:").append(targetingParams.getAge());
            }
            if (targetingParams.getGender() != null) {
                if (sbKeywords.length() > 0) {
                    sbKeywords.append(",");
                }
                sbKeywords.append("m_gender:").append(targetingParams.getGender() == Gender.MALE ? "m" : "f");
            }
            String keywords = sbKeywords.toString();
            // With neither age nor gender set, no keywords are added to the request.
            if (keywords.length() > 0) {
                builder.keywords(keywords);
            }
        }

        builder.desiredAssets(assets);

        // Registers a renderer that accepts only StaticNativeAd, matching the cast in
        // onNativeLoad. Its view methods do nothing because drawing is done through
        // getNativeAd().getRenderer() in render().
        moPubNative.registerAdRenderer(new MoPubAdRenderer() {

            @Override
            public boolean supports(BaseNativeAd baseNativeAd) {
                Preconditions.checkNotNull(baseNativeAd);
                return baseNativeAd instanceof StaticNativeAd;
            }

            @Override
            public View createAdView(Context context, ViewGroup viewGroup) {
                return null;
            }

            @Override
            public void renderAdView(View view, BaseNativeAd baseNativeAd) {

            }

        });

        // The request runs asynchronously; its result arrives in the listener's onNativeLoad or
        // onNativeFail.
        moPubNative.makeRequest(builder.build());
    }

    /**
     * Maps MoPub fields onto the asset keys also used by the other adapters. Images get width and
     * height 0 since only URLs are known here, and a null star rating is stored as null text.
     */
    private void fillStaticNativeAd(StaticNativeAd ad) {
        addImageAsset("icon_img", new ImageAsset(ad.getIconImageUrl(), 0, 0));
        addImageAsset("main_img", new ImageAsset(ad.getMainImageUrl(), 0, 0));
        addTextAsset("title_asset", ad.getTitle());
        addTextAsset("description_asset", ad.getText());
        addTextAsset("cta_asset", ad.getCallToAction());
        addTextAsset("rating_asset", ad.getStarRating() != null ? String.valueOf(ad.getStarRating()) : null);
        // The click-through URL, not the image URL, decides whether the privacy icon asset is set;
        // when it is missing the asset is set to null.
        if (ad.getPrivacyInformationIconClickThroughUrl() != null) {
            addImageAsset("privacy_icon_img_asset", new ImageAsset(ad.getPrivacyInformationIconImageUrl(), 0, 0));
        } else {
            addImageAsset("privacy_icon_img_asset", null);
        }
    }

    @Override
    public void destroy() {
        if (mopubNativeAd != null) {
            mopubNativeAd.destroy();
        }
    }

    @Override
    protected synchronized void render(final AdClientNativeAdView view) {
        view.setSupportView(null);
        // A fresh delegate is created on each render and shared by the listeners attached below.
        NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.MO_PUB) {
        };
        {
            if (mopubNativeAd != null) {
                // onImpression marks impressions as sent, so later
                // sendImpressionsFromSupportNetwork calls return early, reports the ad as received
                // and clears the pending flag. onClick opens the StaticNativeAd's click
                // destination for the rendered view.
                mopubNativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                    @Override
                    public void onImpression(View view) {
                        setImpressionsSentBySupportNetwork(true);
                        delegate.onReceivedAd(getNativeAd());
                        isSendingImpression = false;
                    }

                    @Override
                    public void onClick(View v) {
                        Context context = getNativeAd().getContext().getApplicationContext();
                        new NativeClickHandler(context).openClickDestinationUrl(
                                ((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getClickDestinationUrl(), view);
                    }
                });
            }

            // Clicks on the renderer's views are passed to NativeAd.handleClick by reflection; the
            // delegate reports the click only if the invoke did not throw.
            getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before a successful load, clicks are ignored.
                    if (mopubNativeAd == null)
                        return;

                    // handleClick is not public, so it is invoked reflectively
                    try {
                        Class c = mopubNativeAd.getClass();
                        Method method = c.getDeclaredMethod("handleClick", View.class);
                        method.setAccessible(true);

                        method.invoke(mopubNativeAd, view);

                        // Reached only on success; if invoke throws, this line is skipped.
                        method.setAccessible(false);
                        delegate.onClickedAd(getNativeAd());
                    } catch (Exception e) {
                        AdClientLog.e("AdClientSDK", "Error retrieving MoPub native clickTrackers: " + e.getMessage(), e);
                    }
                }
            });

            // The privacy icon is handled only when the layout has an ImageView under
            // "privacy_icon_img_asset"; without that view, no privacy flag is set here.
            if (mopubNativeAd != null) {
                ImageView privacyIconImgTmp = (ImageView) getNativeAd().getRenderer().getViewByKey(view, "privacy_icon_img_asset");
                if (privacyIconImgTmp != null) {
                    if (((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getPrivacyInformationIconClickThroughUrl() != null) {
                        setSupportNetworkHasPrivacyIcon(true);
                        // With a click-through URL but no image URL, MoPub's built-in privacy
                        // drawable fills the view.
                        if (((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getPrivacyInformationIconImageUrl() == null) {
                            privacyIconImgTmp.setImageDrawable(Drawables.NATIVE_PRIVACY_INFORMATION_ICON.createDrawable(getNativeAd()
                                    .getContext().getApplicationContext()));
                        }
                        final ImageView privacyIconImg = privacyIconImgTmp;
                        privacyIconImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A UrlHandler limited to the listed actions is built on each tap
                                // and opens the privacy click-through URL.
                                UrlHandler urlHandler = new UrlHandler.Builder()
                                        .withSupportedUrlActions(
                                                UrlAction.IGNORE_ABOUT_SCHEME,
                                                UrlAction.OPEN_NATIVE_BROWSER,
                                                UrlAction.OPEN_IN_APP_BROWSER,
                                                UrlAction.HANDLE_SHARE_TWEET,
                                                UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK,
                                                UrlAction.FOLLOW_DEEP_LINK)
                                        .build();

                                Context context = getNativeAd().getContext().getApplicationContext();

                                urlHandler.handleUrl(context,
                                        ((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getPrivacyInformationIconClickThroughUrl());
                            }
                        });
                    } else {
                        // No click-through URL means the network supplies no privacy icon.
                        setSupportNetworkHasPrivacyIcon(false);
                    }
                }
            }
        }
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(AdClientNativeAdView adClientNativeAdView) {
        // Returns early while a record is pending, once onImpression has marked impressions as
        // sent, or before any successful load.
        if (isSendingImpression || isImpressionsSentBySupportNetwork() || mopubNativeAd == null) {
            return;
        }
        // Set before the reflective call and not reset if the call throws, so after a failure
        // later calls on this adapter return early.
        isSendingImpression = true;
        // recordImpression is not public, so it is invoked reflectively
        try {
            Class c = mopubNativeAd.getClass();
            Method method = c.getDeclaredMethod("recordImpression", View.class);
            method.setAccessible(true);
            // The rendered ad view is passed as the view of the impression.
            method.invoke(mopubNativeAd, adClientNativeAdView);
            method.setAccessible(false);
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "Error retrieving MoPub native clickTrackers: " + e.getMessage(), e);
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
