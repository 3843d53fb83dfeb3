// Stands in for the InMobi ad SDK.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A plain local native ad of one placement. Bound to a view, its impression is counted once the
 * view is on screen; a reported click is counted and opens the landing page.
 */
public class InMobiNative {
    private static final String TAG = "InMobi";
    private static final Map<View, InMobiNative> BOUND = new WeakHashMap<>();

    private final Activity activity;
    private final String baseUrl;
    private final NativeAdListener listener;
    private NativeAdEventsListener eventsListener;
    private int impressions;
    private int clicks;

    private final Runnable impression = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "impression " + ++impressions);
            if (eventsListener != null) {
                eventsListener.onAdImpressed(InMobiNative.this);
            }
        }
    };

    public InMobiNative(Activity activity, long placementId, NativeAdListener listener) {
        this.activity = activity;
        this.baseUrl = "https://inmobi.example/" + placementId;
        this.listener = listener;
    }

    /**
     * Success is reported synchronously inside load in this stub; the SDK loads over the network
     * and reports success or failure later.
     */
    public void load() {
        listener.onAdLoadSucceeded(this);
    }

    public String getAdTitle() {
        return "InMobi app";
    }

    public String getAdDescription() {
        return "A local InMobi ad";
    }

    public String getAdCtaText() {
        return "Install";
    }

    public float getAdRating() {
        return 4.1f;
    }

    public String getAdIconUrl() {
        return baseUrl + "/icon.png";
    }

    public void setNativeAdEventListener(NativeAdEventsListener listener) {
        eventsListener = listener;
    }

    public void reportAdClickAndOpenLandingPage(Map<String, String> extras) {
        Log.d(TAG, "click " + ++clicks + " " + extras);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + "/landing")));
        listener.onAdClicked(this);
    }

    public static void bind(View view, InMobiNative ad) {
        BOUND.put(view, ad);
        // The impression is counted on the view's next message-loop turn here, with no visibility
        // check as the SDK makes.
        view.post(ad.impression);
    }

    public static void unbind(View view) {
        InMobiNative ad = BOUND.remove(view);
        if (ad != null) {
            view.removeCallbacks(ad.impression);
        }
    }

    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdClicked(InMobiNative ad);
    }

    public interface NativeAdEventsListener {
        void onAdImpressed(InMobiNative ad);
    }
}
