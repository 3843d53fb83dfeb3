/*
 * Adapts the Smaato SDK to this SDK's ad network abstraction. The constructor reads the publisher
 * id, the adspace id and an interstitial format from the network config. getProvidedView builds a
 * Smaato banner for a requested banner format, and getProvidedInterstitial delegates to the chosen
 * SmaatoInterstitialType constant. Every path follows the same steps: it sets the ids, copies
 * targeting into Smaato's UserSettings, attaches SDK listeners that wrap adClientView, starts an
 * asynchronous load and returns a wrapper at once. Load results reach the caller only through
 * those listeners, not through the returned object.
 */
package com.nordenor.android.sdk.networks.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.globals.AdClientGlobals;
import com.nordenor.android.sdk.listeners.AlertBannerListener;
import com.nordenor.android.sdk.listeners.BannerListener;
import com.nordenor.android.sdk.listeners.InterstitialListener;
import com.nordenor.android.sdk.listeners.VastListener;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.AdNetworkParamsKey;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.ProvidedAdView;
import com.nordenor.android.sdk.view.ProvidedInterstitialView;
import com.smaato.soma.AdDimension;
import com.smaato.soma.AlertBanner;
import com.smaato.soma.BannerView;
import com.smaato.soma.FullScreenBanner;
import com.smaato.soma.ToasterBanner;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.video.Video;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmaatoSupport extends AdNetworkSupport {
    private static final String TAG = SmaatoSupport.class.getSimpleName();

    /**
     * Maps SDK banner formats to Smaato dimensions. The map is filled inside getProvidedView on
     * each call, so it is empty until the first banner request, and repeated puts just overwrite
     * the same five keys.
     */
    private final Map<AdType, AdDimension> smaatoMappings = new HashMap<AdType, AdDimension>();
    private final int publisherId;
    /**
     * Adspace id sent to Smaato. Like publisherId, it is parsed once as an int and shared by
     * banners and interstitials.
     */
    private final int adspaseId;
    private SmaatoInterstitialType interstitialType;

    /**
     * Integer.parseInt throws NumberFormatException when an id is not numeric.
     * SMAATO_INTERSTITIAL_TYPE defaults to INTERSTITIAL, but a supplied value must match a
     * constant name exactly: for example, "video" in lower case makes valueOf throw
     * IllegalArgumentException.
     */
    public SmaatoSupport(AdNetworkInfo adNetworkInfo, JSONObject config) throws JSONException {
        super(adNetworkInfo);
        publisherId = Integer.parseInt(getAdNetworkParameter(config, AdNetworkParamsKey.PUBLISHER_ID));
        adspaseId = Integer.parseInt(getAdNetworkParameter(config, AdNetworkParamsKey.ADSPASE_ID));
        interstitialType = SmaatoInterstitialType.valueOf(optAdNetworkParameter(config, "SMAATO_INTERSTITIAL_TYPE", SmaatoInterstitialType.INTERSTITIAL.name()));
    }

    /**
     * Returns null after logging for any format outside the five mapped ones. Otherwise it returns
     * a wrapper around a banner whose load has already started.
     */
    @Override
    public ProvidedAdView getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean networkException) throws Exception {
        // init mapping
        smaatoMappings.put(AdType.BANNER_320X50, AdDimension.DEFAULT);
        smaatoMappings.put(AdType.BANNER_300X250, AdDimension.MEDIUMRECTANGLE);
        smaatoMappings.put(AdType.BANNER_468X60, AdDimension.NOT_SET);
        smaatoMappings.put(AdType.BANNER_728X90, AdDimension.LEADERBOARD);
        smaatoMappings.put(AdType.BANNER_120X600, AdDimension.SKYSCRAPER);

        AdDimension dimension = smaatoMappings.get(adType);
        if (dimension == null) {
            AdClientLog.e("AdClientSDK", "Smaato doesn't support specified format.", null);
            return null;
        }
        BannerView banner = new BannerView(context);
        banner.getAdSettings().setAdDimension(dimension);
        // NOT_SET, used here only for BANNER_468X60, carries no fixed Smaato size. The ad type's
        // own width and height are therefore passed explicitly so Smaato requests that size.
        if (dimension == AdDimension.NOT_SET) {
            banner.getAdSettings().setBannerHeight(adType.getHeight());
            banner.getAdSettings().setBannerWidth(adType.getWidth());
        }
        // The view is sized to the ad type's dimensions and centred in its RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(adType.getWidth(), adType.getHeight());
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        banner.setLayoutParams(layoutParam);
        banner.getAdSettings().setPublisherId(publisherId);
        banner.getAdSettings().setAdspaceId(adspaseId);
        // The fully qualified name keeps Smaato's AdType apart from the SDK's imported AdType. ALL
        // puts no limit on the kind of creative served.
        banner.getAdSettings().setAdType(com.smaato.soma.AdType.ALL);

        // Set banner background color
        int bg = getBackgroundColor(adClientView.getParamParser().getParams());
        banner.setBackgroundColor(bg);

        // Disables Smaato's own automatic reload, so this banner loads once through the
        // asyncLoadNewBanner call below.
        banner.setAutoReloadEnabled(false);

        setTargetingParamsToUserSettings(banner.getUserSettings(), adClientView.getParamParser().getTargetingParams());

        // A single BannerListener is registered as both the ad listener and the state listener, so
        // load and state events reach the same adClientView.
        BannerListener bannerListener = new BannerListener(adClientView);
        banner.addAdListener(bannerListener);
        banner.setBannerStateListener(bannerListener);

        // start loading
        banner.asyncLoadNewBanner();

        // The wrapper's destroy releases the Smaato banner that it captures.
        return new ProvidedAdView(banner) {

            @Override
            public void destroy() {
                if (banner != null) {
                    banner.destroy();
                }
            }
        };

    }

    /**
     * The interstitial format is fixed in the constructor, so every interstitial from this
     * instance uses the same Smaato object type.
     */
    @Override
    public ProvidedInterstitialView getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        return interstitialType.start(context, adClientView, publisherId, adspaseId);
    }

    /**
     * Returns the VIEW_BACKGROUND colour. A missing entry falls back to Color.BLACK, and so does a
     * non-Integer value or a null map, because the ClassCastException or NullPointerException is
     * caught.
     */
    private static int getBackgroundColor(Map<ParamsType, Object> paramsMap) {
        Integer bg;
        try {
            bg = (Integer) paramsMap.get(ParamsType.VIEW_BACKGROUND);
        } catch (Exception e) {
            bg = null;
        }
        return (bg != null) ? bg.intValue() : Color.BLACK;
    }

    /**
     * Returns defaultValue when the key is absent from config.
     */
    private static String optAdNetworkParameter(final JSONObject config, final String key, final String defaultValue) throws JSONException {
        return config.optString(key, defaultValue);
    }

    /**
     * Copies SDK targeting into Smaato's UserSettings. Age is sent only when positive, and city
     * and region only when non-null. The COPPA flag is always set from isForChildren.
     */
    private static void setTargetingParamsToUserSettings(UserSettings userSettings, final TargetingParams targetingParams) {
        if (targetingParams != null) {
            // Age
            if (targetingParams.getAge() > 0) {
                userSettings.setAge(targetingParams.getAge());
            }

            // Gender
            if (targetingParams.getGender() != null) {
                // MALE maps to Smaato's MALE, and any other non-null gender maps to FEMALE.
                UserSettings.Gender value = targetingParams.getGender() == Gender.MALE ? UserSettings.Gender.MALE
                        : UserSettings.Gender.FEMALE;
                userSettings.setUserGender(value);
            }

            // City
            if (targetingParams.getCity() != null) {
                userSettings.setCity(targetingParams.getCity());
            }

            // Region
            if (targetingParams.getRegion() != null) {
                userSettings.setRegion(targetingParams.getRegion());
            }

            // CoppaEnabled
            userSettings.setCOPPA(targetingParams.isForChildren());

            // Location
            if (targetingParams.getLocation() != null) {
                // Location from the targeting params takes priority; the global location in
                // AdClientGlobals is used only when the targeting params have none.
                userSettings.setLatitude(targetingParams.getLocation().getLatitude());
                userSettings.setLongitude(targetingParams.getLocation().getLongitude());
            } else if (AdClientGlobals.getInstance().getLocation() != null) {
                userSettings.setLatitude(AdClientGlobals.getInstance().getLocation().getLatitude());
                userSettings.setLongitude(AdClientGlobals.getInstance().getLocation().getLongitude());
            }

            // Keywords
            if (targetingParams.getKeywords() != null) {
                // Lists are joined with commas, so keywords ["a", "b"] become "a,b". Search
                // queries are handled the same way below.
                userSettings.setKeywordList(TextUtils.join(",", targetingParams.getKeywords()));
            }

            // Search query
            if (targetingParams.getSearchQueries() != null) {
                userSettings.setSearchQuery(TextUtils.join(",", targetingParams.getSearchQueries()));
            }
        } else {
            // With no targeting params at all, the global location is the only value applied.
            if (AdClientGlobals.getInstance().getLocation() != null) {
                userSettings.setLatitude(AdClientGlobals.getInstance().getLocation().getLatitude());
                userSettings.setLongitude(AdClientGlobals.getInstance().getLocation().getLongitude());
            }
        }
    }

    /**
     * Each constant builds a different Smaato full-screen ad object. Every one sets the ids,
     * applies targeting, attaches SDK listeners, starts the asynchronous load and returns a
     * ProvidedInterstitialView.
     */
    public enum SmaatoInterstitialType {
        INTERSTITIAL {
            @Override
            public ProvidedInterstitialView start(Context context, AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception {
                final Interstitial interstitial = new Interstitial(context);
                final InterstitialListener listener = new InterstitialListener(adClientView);
                interstitial.setInterstitialAdListener(listener);
                interstitial.getAdSettings().setPublisherId(publisherId);
                interstitial.getAdSettings().setAdspaceId(adspaceId);

                setTargetingParamsToUserSettings(interstitial.getUserSettings(), adClientView.getParamParser().getTargetingParams());

                interstitial.asyncLoadNewBanner();
                // showAd displays the loaded interstitial. The else branch reports failure through
                // the same InterstitialListener that handles load events.
                return new ProvidedInterstitialView(interstitial) {
                    @Override
                    public void showAd() {
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            listener.onFailedToReceiveAd(adClientView);
                        }
                    }
                };
            }
        },

        /**
         * Sets the ids directly on the banner rather than through getAdSettings. BannerListener
         * handles ad events and AlertBannerListener handles state, and the wrapper keeps
         * ProvidedInterstitialView's own showAd.
         */
        ALERT_BANNER {
            @Override
            public ProvidedInterstitialView start(Context context, AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception {
                final AlertBanner banner = new AlertBanner(context);
                banner.setPublisherId(publisherId);
                banner.setAdSpaceId(adspaceId);

                BannerListener bannerListener = new BannerListener(adClientView);
                banner.addAdListener(bannerListener);
                banner.setAlertBannerStateListener(new AlertBannerListener(adClientView));

                setTargetingParamsToUserSettings(banner.getUserSettings(), adClientView.getParamParser().getTargetingParams());

                // start loading
                banner.asyncLoadNewBanner();
                return new ProvidedInterstitialView(banner);
            }
        },

        /**
         * Wired like ALERT_BANNER, including the AlertBannerListener used for state changes.
         */
        FULL_SCREEN_BANNER {
            @Override
            public ProvidedInterstitialView start(Context context, AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception {
                final FullScreenBanner banner = new FullScreenBanner(context);
                banner.setPublisherId(publisherId);
                banner.setAdSpaceId(adspaceId);

                BannerListener bannerListener = new BannerListener(adClientView);
                banner.addAdListener(bannerListener);
                banner.setAlertBannerStateListener(new AlertBannerListener(adClientView));

                setTargetingParamsToUserSettings(banner.getUserSettings(), adClientView.getParamParser().getTargetingParams());

                // start loading
                banner.asyncLoadNewBanner();
                return new ProvidedInterstitialView(banner);
            }
        },

        TOASTER_BANNER {
            @Override
            public ProvidedInterstitialView start(Context context, AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception {
                // Casts context to Activity to reach the content root view. A non-Activity context
                // throws ClassCastException, which propagates out of start.
                final ToasterBanner banner = new ToasterBanner(context, ((Activity) context).findViewById(android.R.id.content));
                BannerListener bannerListener = new BannerListener(adClientView);
                banner.addAdListener(bannerListener);
                banner.setBannerStateListener(bannerListener);

                banner.getAdSettings().setPublisherId(publisherId);
                banner.getAdSettings().setAdspaceId(adspaceId);

                setTargetingParamsToUserSettings(banner.getUserSettings(), adClientView.getParamParser().getTargetingParams());

                // start loading
                banner.asyncLoadNewBanner();
                return new ProvidedInterstitialView(banner);
            }
        },

        VIDEO {
            @Override
            public ProvidedInterstitialView start(Context context, final AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception {
                final Video video = new Video(context);
                video.getAdSettings().setPublisherId(publisherId);
                video.getAdSettings().setAdspaceId(adspaceId);

                setTargetingParamsToUserSettings(video.getUserSettings(), adClientView.getParamParser().getTargetingParams());

                // VastListener handles the video's load events and also receives the failure
                // report in showAd's else branch.
                final VastListener vastAdListener = new VastListener(adClientView);
                video.setVastAdListener(vastAdListener);
                video.asyncLoadNewBanner();

                return new ProvidedInterstitialView(video) {
                    @Override
                    public void showAd() {
                        if (video != null) {
                            video.show();
                        } else {
                            vastAdListener.onFailedToReceiveAd(adClientView);
                        }
                    }
                };
            }
        };

        /**
         * Receives the ids already parsed by SmaatoSupport. Implementations may throw, and the
         * exception propagates out of getProvidedInterstitial.
         */
        public abstract ProvidedInterstitialView start(Context ctx, AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception;
    }
}
