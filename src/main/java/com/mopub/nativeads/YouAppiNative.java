/*
 * Adapts a YouAppi SDK native ad to MoPub's custom-event native flow. loadNativeAd reads
 * credentials from the server extras, wraps a new YouAppi NativeAd in an inner StaticNativeAd
 * together with an impression tracker and a click handler, and starts the request. The inner ad is
 * also the YouAppi listener: on success it copies the ad fields into itself, pre-caches the icon
 * and main image, and only then reports loaded or failed to MoPub; on failure it maps the YouAppi
 * error code and reports on the main thread. Once MoPub shows the ad, prepare, clear and destroy
 * attach, detach and release the tracking.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.youappi.sdk.nativeads.NativeAdInfo;
import com.youappi.sdk.nativeads.listener.NativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is the entry point for loading native ads from the YouAppi SDK. It is responsible for
 * requesting an ad with {@link com.youappi.sdk.nativeads.NativeAd} and forwarding on click
 * and impression events.
 */
public class YouAppiNative extends CustomEventNative {
    private static final String LOG_TAG = "YouAppi-SDK-Native";
    /**
     * Bound to the main looper so that failure callbacks reach the MoPub listener on the UI
     * thread.
     */
    private static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    @Override
    protected void loadNativeAd(Context context,
                                CustomEventNativeListener customEventNativeListener,
                                Map<String, Object> localExtras,
                                Map<String, String> serverExtras) {
        // Both values are passed to the YouAppi load call as they are, without checks here.
        final String accessToken = serverExtras.get("accessToken");
        final String adUnitId = serverExtras.get("adUnitId");
        com.youappi.sdk.nativeads.NativeAd nativeAd = new com.youappi.sdk.nativeads.NativeAd(context);
        YouAppiStaticNativeAd staticNativeAd = new YouAppiStaticNativeAd(
                context,
                nativeAd,
                new ImpressionTracker(context),
                new NativeClickHandler(context),
                customEventNativeListener);
        staticNativeAd.loadAd(accessToken, adUnitId);
    }

    /*
     * This extension of StaticNativeAd communicates events from the YouAppi native ad to the MoPub SDK.
     */
    private static class YouAppiStaticNativeAd extends StaticNativeAd implements NativeAdListener {
        /**
         * Receives the single loaded-or-failed result for this request.
         */
        private final CustomEventNativeListener mCustomEventNativeListener;
        /**
         * Holds the application context rather than the caller's, so the ad does not keep an
         * activity alive.
         */
        private final Context mContext;
        private com.youappi.sdk.nativeads.NativeAd nativeAd;

        private final ImpressionTracker impressionTracker;
        private final NativeClickHandler nativeClickHandler;

        YouAppiStaticNativeAd(final Context context,
                              final com.youappi.sdk.nativeads.NativeAd nativeAd,
                              final ImpressionTracker impressionTracker,
                              final NativeClickHandler nativeClickHandler,
                              final CustomEventNativeListener customEventNativeListener) {
            this.nativeAd = nativeAd;
            this.impressionTracker = impressionTracker;
            this.nativeClickHandler = nativeClickHandler;
            this.mCustomEventNativeListener = customEventNativeListener;
            this.mContext = context.getApplicationContext();
            // Registers this object for the load callbacks before loadAd is called, so onLoaded
            // and onLoadFailed cannot be missed.
            nativeAd.setListener(this);
        }

        //
        // StaticNativeAd implementation methods
        //
        @Override
        public void prepare(final View view) {
            // The impression tracker later calls back recordImpression, and the click handler
            // calls handleClick, both on this ad.
            impressionTracker.addView(view, this);
            nativeClickHandler.setOnClickListener(view, this);
        }

        @Override
        public void clear(final View view) {
            impressionTracker.removeView(view);
            nativeClickHandler.clearOnClickListener(view);
        }

        @Override
        public void destroy() {
            // Releases the tracker's views as well as the YouAppi ad.
            impressionTracker.destroy();
            nativeAd.destroy();
        }

        @Override
        public void recordImpression(final View view) {
            // Forwards to MoPub, which fires the impression URLs added in onLoaded.
            notifyAdImpressed();
        }

        @Override
        public void handleClick(final View view) {
            // MoPub and YouAppi are each told of the click before the store page opens.
            notifyAdClicked();
            nativeAd.notifyClick();
            String url = getClickDestinationUrl();
            // Without a store URL from the ad, nothing opens, but the click still counts.
            if (url != null) {
                nativeClickHandler.openClickDestinationUrl(url, view);
            }
            Log.d(LOG_TAG, "YouAppi native ad clicked. Sending to store url: " + url);
        }

        private void loadAd(String accessToken, String adUnitId) {
            Log.d(LOG_TAG, "Loading YouAppi native ad for ad unit: " + adUnitId);
            nativeAd.load(accessToken, adUnitId);
        }

        //
        // NativeAdListener implementations
        //
        @Override
        public void onLoaded(com.youappi.sdk.nativeads.NativeAd nativeAd) {
            // Title, text, rating, call to action and store URL are copied into the StaticNativeAd
            // fields that MoPub's renderer reads.
            final NativeAdInfo nativeAdInfo = nativeAd.getNativeAdInfo();
            setTitle(nativeAdInfo.getTitle());
            setText(nativeAdInfo.getText());
            setStarRating(nativeAdInfo.getStarRating());
            setCallToAction(nativeAdInfo.getCta());
            setClickDestinationUrl(nativeAdInfo.getStoreUrl());
            List<String> urls = nativeAdInfo.getImpressionUrls();
            // A null list adds no trackers; each URL is added one by one.
            if (urls != null) {
                for (String url : urls) {
                    addImpressionTracker(url);
                }
            }
            setText(nativeAdInfo.getText());
            setIconImageUrl(nativeAdInfo.getIconImageUrl());
            setMainImageUrl(nativeAdInfo.getMainImageUrl());

            // Download and cache the images.
            List<String> imageUrls = new ArrayList<String>();
            imageUrls.add(nativeAdInfo.getIconImageUrl());
            imageUrls.add(nativeAdInfo.getMainImageUrl());

            NativeImageHelper.preCacheImages(mContext,
                    imageUrls,
                    new NativeImageHelper.ImageListener() {
                        @Override
                        public void onImagesCached() {
                            mCustomEventNativeListener.onNativeAdLoaded(YouAppiStaticNativeAd.this);
                        }

                        @Override
                        public void onImagesFailedToCache(NativeErrorCode errorCode) {
                            // Image caching failure ends the load as failed, even though the
                            // YouAppi ad itself loaded.
                            mCustomEventNativeListener.onNativeAdFailed(errorCode);
                        }
                    });

        }

        @Override
        public void onLoadFailed(Exception e, final com.youappi.sdk.nativeads.NativeErrorCode code) {
            Log.e(LOG_TAG, "YouAppi native ad failed with error code: " + code, e);
            NativeErrorCode err;
            // YouAppi codes map to MoPub codes, for example NO_FILL to NETWORK_NO_FILL and
            // NETWORK_FAILED to NETWORK_INVALID_REQUEST; any other code becomes UNSPECIFIED.
            switch (code) {
                case NETWORK_TIMEOUT:
                    err = NativeErrorCode.NETWORK_TIMEOUT;
                    break;
                case NETWORK_FAILED:
                    err = NativeErrorCode.NETWORK_INVALID_REQUEST;
                    break;
                case NO_FILL:
                    err = NativeErrorCode.NETWORK_NO_FILL;
                    break;
                default:
                    err = NativeErrorCode.UNSPECIFIED;
                    break;
            }
            // A final copy is needed because the anonymous Runnable can only capture effectively
            // final locals.
            final NativeErrorCode error = err;
            UI_THREAD_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    mCustomEventNativeListener.onNativeAdFailed(error);
                }
            });
        }

    }


}
