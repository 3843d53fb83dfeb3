package com.nordenor.android.sdk.nativeads;

import android.content.Context;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The main class of AdClient SDK Native Ad module. There are API for loading Native Ads and control their life cycle.
 */
public class AdClientNativeAdsManager {
    private Context context;
    private HashMap<ParamsType, Object> params;
    private AdClientNativeAdRenderer renderer;
    /**
     * Copy-on-write lists let ad callbacks add and remove entries while resume, pause and destroy
     * walk a snapshot, so no ConcurrentModificationException is thrown.
     */
    private CopyOnWriteArrayList<AdClientNativeAd> readyAds;
    private CopyOnWriteArrayList<AdClientNativeAd> loadingAds;

    /**
     * Constructor
     * @param context activity context
     * @param params Banner view parameters
     * @param renderer Renderer which is used to bind ad's data into your custom view
     */
    public AdClientNativeAdsManager(Context context, HashMap<ParamsType, Object> params, AdClientNativeAdRenderer renderer) {
        this.context = context;
        this.params = params;
        this.renderer = renderer;
        this.readyAds = new CopyOnWriteArrayList<>();
        this.loadingAds = new CopyOnWriteArrayList<>();
    }

    /**
     * Start to async Natine Ad loading. It's necessarily to set ClientNativeAdListener
     * @param listener to catch ad load event
     */
    public void loadNativeAd(final ClientNativeAdListener listener) {
        // The listener may be null. The wrapper still keeps loadingAds and readyAds up to date
        // either way.
        loadAd(context, params, renderer, listener);
    }

    private void loadAd(final Context context, HashMap<ParamsType, Object> params, AdClientNativeAdRenderer renderer, final ClientNativeAdListener listener) {
        ClientNativeAdListener wrapperListener = new ClientNativeAdListener() {
            @Override
            public void onReceivedAd(AdClientNativeAd ad) {
                if (listener != null) {
                    listener.onReceivedAd(ad);
                }
            }

            @Override
            public void onFailedToReceiveAd(AdClientNativeAd ad) {
                // A failed ad is destroyed and dropped from loadingAds before the caller hears of
                // it, so it never reaches readyAds.
                ad.destroy();
                loadingAds.remove(ad);
                if (listener != null) {
                    listener.onFailedToReceiveAd(ad);
                }
            }

            @Override
            public void onClickedAd(AdClientNativeAd ad) {
                if (listener != null) {
                    listener.onClickedAd(ad);
                }
            }

            @Override
            public void onLoadingAd(AdClientNativeAd ad, String networkName) {
                // Only a loaded ad moves to readyAds. The contains check keeps a single entry if
                // this callback fires more than once for the same ad.
                if (ad.isAdLoaded()) {
                    loadingAds.remove(ad);
                    if (readyAds.contains(ad) == false) {
                        readyAds.add(ad);
                    }
                }
                if (listener != null) {
                    listener.onLoadingAd(ad, networkName);
                }
            }
        };
        // The ad is built before the null checks so that every failure path has an ad to pass to
        // onFailedToReceiveAd.
        AdClientNativeAd ad = new AdClientNativeAd(context);
        if (context == null) {
            AdClientLog.e("AdClientSDK", "context is not allowed to be null", null);
            wrapperListener.onFailedToReceiveAd(ad);
            return;
        }

        if (params == null) {
            AdClientLog.e("AdClientSDK", "configuration is not allowed to be null", null);
            wrapperListener.onFailedToReceiveAd(ad);
            return;
        }

        if (renderer == null) {
            AdClientLog.e("AdClientSDK", "renderer is not allowed to be null", null);
            wrapperListener.onFailedToReceiveAd(ad);
            return;
        }

        ad.setParams(params);
        ad.setRenderer(renderer);
        ad.setClientNativeAdListener(wrapperListener);
        // The ad is registered before load() so that a callback arriving during load finds it in
        // loadingAds.
        loadingAds.add(ad);
        ad.load();
    }

    /**
     * resume ads activity
     * @param context activity context in which ads were rendered
     */
    public void resume(Context context) {
        // Only ready ads are resumed or paused. Ads still loading are left alone.
        for (AdClientNativeAd ad: readyAds) {
            if (ad != null && ad.isDestroyed() == false) {
                ad.resume();
            }
        }
    }

    /**
     * pause ads activity
     */
    public void pause() {
        for (AdClientNativeAd ad: readyAds) {
            if (ad != null && ad.isDestroyed() == false) {
                ad.pause();
            }
        }
    }

    /**
     * Manually destroys ads content. ALWAYS call this method when user already don't see ads.
     */
    public void destroy() {
        // Both loading and ready ads are destroyed. Entries stay in the lists, and isDestroyed
        // skips any ad already destroyed.
        for (AdClientNativeAd ad: loadingAds) {
            if (ad != null && ad.isDestroyed() == false) {
                ad.destroy();
            }
        }
        for (AdClientNativeAd ad: readyAds) {
            if (ad != null && ad.isDestroyed() == false) {
                ad.destroy();
            }
        }
    }
}
