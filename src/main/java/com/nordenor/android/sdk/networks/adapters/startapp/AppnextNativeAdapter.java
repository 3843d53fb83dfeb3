/*
 * Loads up to ten Appnext ads, picks the first one not blocked by local frequency lists, copies
 * its fields into keyed assets, and reports clicks, privacy clicks and impressions through
 * AppnextAPI. The nested AppnextBlockLists keeps two SharedPreferences files that map banner ids
 * to timestamps. Loaded entries stop an ad from being picked again, and showed entries stop a
 * second impression call, each for 120 minutes. The chosen ad is entered in the loaded list at
 * load, refreshed at render and impression, and entered in the showed list when an impression call
 * is made.
 */
package com.nordenor.android.sdk.networks.adapters.startapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.ImageAsset;
import com.nordenor.android.sdk.nativeads.NativeAdAdapter;
import com.nordenor.android.sdk.nativeads.NativeAdDelegate;
import com.nordenor.android.sdk.type.AdNetworkInfo;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.appnext.base.Appnext;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AppnextNativeAdapter extends NativeAdAdapter {

    /**
     * Image given to the privacy_icon_img_asset key, whose view render() wires to privacyClicked.
     */
    private static final String APPNEXT_PRIVACY_INFORMATION_ICON = "http://cdn.sdk-assets.example/imgs/appnext_privacy_icon.png";

    private AppnextAPI appnextAPI;
    private AppnextAd appnextAd;

    /**
     * Appnext.init runs before the AppnextAPI is created with the placement id.
     */
    public AppnextNativeAdapter(AdClientNativeAd nativeAd, String placementId) throws Exception {
        super(nativeAd);
        Appnext.init(nativeAd.getContext());
        //region AppnextAPI
        this.appnextAPI = new AppnextAPI(nativeAd.getContext().getApplicationContext(), placementId);
        //endregion
    }

    @Override
    public void load() throws Exception {
        //region Appnext listener
        this.appnextAPI.setAdListener(new AppnextAPI.AppnextAdListener() {
            NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.APPNEXT){};

            @Override
            public void onAdsLoaded(ArrayList<AppnextAd> arrayList) {
                // Expired list files are cleared before any candidate is tested.
                AppnextBlockLists.checkAll(nativeAd.getContext().getApplicationContext());
                if(arrayList != null && arrayList.size() > 0) {
                    AppnextAd appnextAdNotLoaded = null;
                    // Takes the first ad in list order that neither list blocks; e.g. if A and B
                    // arrive and A was loaded 30 minutes ago, B is chosen. The chosen ad goes into
                    // the loaded list at once, so loads within the next 120 minutes skip it.
                    for (AppnextAd ad : arrayList) {
                        if (!AppnextBlockLists.isInBlockAllLists(nativeAd.getContext().getApplicationContext(), ad)) {
                            AppnextBlockLists.addToLoaded(nativeAd.getContext().getApplicationContext(), ad, false);
                            appnextAdNotLoaded = ad;
                            break;
                        }
                    }
                    if(appnextAdNotLoaded != null) {
                        addImageAsset("icon_img", new ImageAsset(appnextAdNotLoaded.getImageURL(), 0, 0));
                        addImageAsset("main_img", new ImageAsset(appnextAdNotLoaded.getWideImageURL(), 0, 0));
                        addTextAsset("title_asset", appnextAdNotLoaded.getAdTitle());
                        addTextAsset("subtitle_asset", appnextAdNotLoaded.getCategories());
                        addTextAsset("description_asset", appnextAdNotLoaded.getAdDescription());
                        addTextAsset("rating_asset", appnextAdNotLoaded.getStoreRating());
                        addTextAsset("advertiser_asset", appnextAdNotLoaded.getStoreDownloads());
                        // The call to action is fixed text, not taken from the ad.
                        addTextAsset("cta_asset", "INSTALL");
                        addImageAsset("privacy_icon_img_asset", new ImageAsset(APPNEXT_PRIVACY_INFORMATION_ICON, 0, 0));
                        appnextAd = appnextAdNotLoaded;
                        delegate.onLoadedAd(nativeAd, true);
                    } else {
                        // When every returned ad is blocked, the failure is the same as for an
                        // empty list.
                        delegate.onFailedToReceiveAd(nativeAd);
                    }
                } else {
                    delegate.onFailedToReceiveAd(nativeAd);
                }
            }

            @Override
            public void onError(String s) {
                delegate.onFailedToReceiveAd(nativeAd);
            }
        });
        //endregion
        //region Create request
        AppnextAdRequest request = new AppnextAdRequest();
        request.setCategory(getCategory(getNativeAd().getParamParser().getTargetingParams()));
        // Asking for ten ads leaves room to skip blocked ones.
        request.setCount(10);
        this.appnextAPI.loadAds(request);
        //endregion
    }

    /**
     * Copies the categories into a list and returns its first element, so the pick follows the
     * collection's iteration order; null or empty params give null.
     */
    private String getCategory(TargetingParams targetingParams) {
        String category = null;
        if(targetingParams != null && targetingParams.getCategories() != null && targetingParams.getCategories().size() > 0){
            category = new ArrayList<>(targetingParams.getCategories()).get(0);
        }
        return category;
    }

    @Override
    public void destroy() {
        // Finishing and nulling the API makes a second destroy skip it, and the click listener
        // then does nothing.
        if(this.appnextAPI != null) {
            this.appnextAPI.finish();
            this.appnextAPI = null;
        }
        this.appnextAd = null;
        super.destroy();
    }

    @Override
    synchronized protected void render(AdClientNativeAdView adView) {
        // Appnext has no view of its own, so any earlier support view is cleared.
        adView.setSupportView(null);

        if(appnextAd != null){
            // Rendering refreshes the ad's loaded timestamp, restarting its 120-minute block,
            // without logging.
            AppnextBlockLists.addToLoaded(getNativeAd().getContext().getApplicationContext(), appnextAd, true);
        }
        //region Set listeners on clickable elements
        getNativeAd().getRenderer().setOnClickListener(adView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appnextAPI != null) {
                    // The opened listener is set on each click before adClicked, so storeOpened
                    // reports the click for this ad; errors are ignored.
                    appnextAPI.setOnAdOpenedListener(new AppnextAPI.OnAdOpened() {
                        @Override
                        public void storeOpened() {
                            new NativeAdDelegate(AdNetworkInfo.APPNEXT) {
                            }.onClickedAd(nativeAd);
                        }

                        @Override
                        public void onError(String s) {
                        }
                    });
                    if (appnextAd != null) {
                        appnextAPI.adClicked(appnextAd);
                    }
                }
            }
        });
        //endregion
        //region Check Appnext privacy icon
        ImageView imageView = (ImageView)getNativeAd().getRenderer().getViewByKey(adView, "privacy_icon_img_asset");
        // The privacy flag and handler are set only when the layout has a view for the privacy
        // key.
        if(imageView != null){
            setSupportNetworkHasPrivacyIcon(true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (appnextAd != null) {
                        appnextAPI.privacyClicked(appnextAd);
                    }
                }
            });
        }
        //endregion
    }

    /**
     * Refreshes the loaded entry, clears an expired showed list, then calls adImpression only if
     * the ad was not shown within 120 minutes. Even when that call is skipped, the impression is
     * marked sent and onReceivedAd is reported.
     */
    @Override
    synchronized public void sendImpressionsFromSupportNetwork(AdClientNativeAdView adView) {
        if (appnextAPI != null && appnextAd != null) {
            final NativeAdDelegate delegate = new NativeAdDelegate(AdNetworkInfo.APPNEXT) {
            };
            AppnextBlockLists.addToLoaded(getNativeAd().getContext().getApplicationContext(), appnextAd, true);
            AppnextBlockLists.checkShowed(getNativeAd().getContext().getApplicationContext());
            if(!AppnextBlockLists.isInBlockListShowed(getNativeAd().getContext().getApplicationContext(), appnextAd)) {
                appnextAPI.adImpression(appnextAd);
                AppnextBlockLists.addToSowed(getNativeAd().getContext().getApplicationContext(), appnextAd);
            }
            this.setImpressionsSentBySupportNetwork(true);
            AdClientLog.d("AdClientSDK", "Appnext impression send");
            delegate.onReceivedAd(getNativeAd());
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    /**
     * Two time-limited block lists, one per SharedPreferences file, each mapping banner id to
     * milliseconds plus a last-update key. A file whose last update is more than 120 minutes old
     * is cleared as a whole; one entry older than that is removed when it is looked up.
     */
    private static class AppnextBlockLists {

        private static final String PREFS_NAME_SHOWED = "AppnextSupport_showed_prefs";
        private static final String PREFS_NAME_LOADED = "AppnextSupport_loaded_prefs";
        private static final String KEY_LAST_UPDATE_SHOWED = "last_update_showed";
        private static final String KEY_LAST_UPDATE_LOADED = "last_update_loaded";
        /**
         * Limits in minutes; TimeUnit.convert truncates, so an entry 120 minutes 59 seconds old
         * still counts as 120 and blocks.
         */
        private static final int MINUTES_TO_LOAD_BLOCK = 120;
        private static final int MINUTES_TO_SHOW_BLOCK = 120;
        /**
         * Shared by both lists, so their reads and writes never interleave.
         */
        private static final Object lock = new Object();


        private static SharedPreferences getPrefs(Context context, String key){
            return context.getSharedPreferences(key, Context.MODE_PRIVATE);
        }

        synchronized static void checkAll(Context context){
            checkLoaded(context);
            checkShowed(context);
        }

        static boolean isInBlockAllLists(Context context, AppnextAd appnextAd) {
            // Showed list is checked first; an entry in either list blocks the ad.
            if((appnextAd != null && isInBlockListShowed(context, appnextAd)) || isInBlockListLoaded(context, appnextAd)){
                return true;
            }
            return false;
        }

        static void addToLoaded(Context context, AppnextAd appnextAd, boolean hideLogs) {
            synchronized (lock) {
                if (appnextAd != null) {
                    long time = System.currentTimeMillis();
                    // commit writes synchronously and returns success. The entry and the
                    // last-update key get the same time, so every add also keeps the whole file
                    // from expiring.
                    boolean isSaved = AppnextBlockLists.getPrefs(context, PREFS_NAME_LOADED).edit()
                            .putLong(appnextAd.getBannerID(), time)
                            .putLong(KEY_LAST_UPDATE_LOADED, time).commit();

                    if(!hideLogs && isSaved){
                        AdClientLog.d("AdClientSDK", "Appnext native appnextAd load blocking [b_id]:" + appnextAd.getBannerID() + ", [c_id]:" + appnextAd.getCampaignID() + " title:" + appnextAd.getAdTitle());
                    }
                }
            }
        }

        static void removeFromLoaded(Context context, AppnextAd appnextAd) {
            synchronized (lock) {
                if (appnextAd != null) {
                    long time = System.currentTimeMillis();
                    AppnextBlockLists.getPrefs(context, PREFS_NAME_LOADED).edit()
                            .remove(appnextAd.getBannerID())
                            .putLong(KEY_LAST_UPDATE_LOADED, time).commit();
                }
            }
        }

        static void checkLoaded(Context context) {
            synchronized (lock) {
                SharedPreferences prefs = AppnextBlockLists.getPrefs(context, PREFS_NAME_LOADED);
                if (prefs.contains(KEY_LAST_UPDATE_LOADED)) {
                    long time = System.currentTimeMillis();
                    long lastUpdate = prefs.getLong(KEY_LAST_UPDATE_LOADED, 0);
                    if (lastUpdate > 0) {
                        // E.g. a file last written 121 minutes ago is cleared, last-update key
                        // included; one written 120 minutes ago is kept. A missing or zero
                        // last-update time leaves the file alone.
                        if (TimeUnit.MINUTES.convert(time - lastUpdate, TimeUnit.MILLISECONDS) > MINUTES_TO_LOAD_BLOCK) {
                            boolean isCleared = prefs.edit().clear().commit();
                            AdClientLog.d("AdClientSDK", "Appnext native appnextAd load blocking cleared: " + isCleared);
                        }
                    }
                }
            }
        }

        static boolean isInBlockListLoaded(Context context, AppnextAd appnextAd) {
            synchronized (lock) {
                if (appnextAd != null) {
                    SharedPreferences prefs = AppnextBlockLists.getPrefs(context, PREFS_NAME_LOADED);
                    if(prefs.contains(appnextAd.getBannerID())){
                        long time = System.currentTimeMillis();
                        long lastAppnextAdUpdate = prefs.getLong(appnextAd.getBannerID(), 0);
                        if (lastAppnextAdUpdate > 0) {
                            // An entry within the limit blocks; an older one is removed, which
                            // also refreshes the file's last-update time, and the ad is not
                            // blocked. A stored zero neither blocks nor is removed.
                            if (TimeUnit.MINUTES.convert(time - lastAppnextAdUpdate, TimeUnit.MILLISECONDS) <= MINUTES_TO_LOAD_BLOCK) {
                                AdClientLog.d("AdClientSDK", "Appnext native appnextAd load blocked [b_id]:" + appnextAd.getBannerID() + ", [c_id]:" + appnextAd.getCampaignID() + " title:" + appnextAd.getAdTitle());
                                return true;
                            } else {
                                // Java monitors are reentrant, so taking the lock again inside
                                // removeFromLoaded does not deadlock.
                                AppnextBlockLists.removeFromLoaded(context, appnextAd);
                            }
                        }
                    }
                }
                return false;
            }
        }

        /**
         * Same as addToLoaded for the showed file, always logging when the write succeeds.
         */
        static void addToSowed(Context context, AppnextAd appnextAd) {
            synchronized (lock) {
                if (appnextAd != null) {
                    long time = System.currentTimeMillis();
                    boolean isSaved = AppnextBlockLists.getPrefs(context, PREFS_NAME_SHOWED).edit()
                            .putLong(appnextAd.getBannerID(), time)
                            .putLong(KEY_LAST_UPDATE_SHOWED, time).commit();

                    if(isSaved){
                        AdClientLog.d("AdClientSDK", "Appnext native appnextAd show blocking [b_id]:"+appnextAd.getBannerID() + ", [c_id]:" + appnextAd.getCampaignID() + " title:" + appnextAd.getAdTitle());
                    }
                }
            }
        }

        static void removeFromShowed(Context context, AppnextAd appnextAd) {
            synchronized (lock) {
                if (appnextAd != null) {
                    long time = System.currentTimeMillis();
                    AppnextBlockLists.getPrefs(context, PREFS_NAME_SHOWED).edit()
                            .remove(appnextAd.getBannerID())
                            .putLong(KEY_LAST_UPDATE_SHOWED, time).commit();
                }
            }
        }

        /**
         * Same expiry rule as checkLoaded, applied to the showed file.
         */
        static void checkShowed(Context context) {
            synchronized (lock) {
                SharedPreferences prefs = AppnextBlockLists.getPrefs(context, PREFS_NAME_SHOWED);
                if (prefs.contains(KEY_LAST_UPDATE_SHOWED)) {
                    long time = System.currentTimeMillis();
                    long lastUpdate = prefs.getLong(KEY_LAST_UPDATE_SHOWED, 0);
                    if (lastUpdate > 0) {
                        if (TimeUnit.MINUTES.convert(time - lastUpdate, TimeUnit.MILLISECONDS) > MINUTES_TO_SHOW_BLOCK) {
                            boolean isCleared = prefs.edit().clear().commit();
                            AdClientLog.d("AdClientSDK", "Appnext native appnextAd load blocking cleared: " + isCleared);
                        }
                    }
                }
            }
        }

        static boolean isInBlockListShowed(Context context, AppnextAd appnextAd) {
            synchronized (lock) {
                if (appnextAd != null) {
                    SharedPreferences prefs = AppnextBlockLists.getPrefs(context, PREFS_NAME_SHOWED);
                    if(prefs.contains(appnextAd.getBannerID())){
                        long time = System.currentTimeMillis();
                        long lastAppnextAdUpdate = prefs.getLong(appnextAd.getBannerID(), 0);
                        if (lastAppnextAdUpdate > 0) {
                            // Within the limit the ad was shown recently and blocks; an older
                            // entry is removed and the ad is not blocked.
                            if (TimeUnit.MINUTES.convert(time - lastAppnextAdUpdate, TimeUnit.MILLISECONDS) <= MINUTES_TO_SHOW_BLOCK) {
                                AdClientLog.d("AdClientSDK", "Appnext native appnextAd show blocked [b_id]:" + appnextAd.getBannerID() + ", [c_id]:" + appnextAd.getCampaignID() + " title:" + appnextAd.getAdTitle());
                                return true;
                            } else {
                                AppnextBlockLists.removeFromShowed(context, appnextAd);
                            }
                        }
                    }
                }
                return false;
            }
        }
    }

}
