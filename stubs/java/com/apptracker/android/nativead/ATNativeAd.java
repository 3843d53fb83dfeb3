// Stands in for the AppTracker (Leadbolt) ad SDK.
package com.apptracker.android.nativead;

import android.util.Log;
import android.view.View;

/**
 * A plain local native ad. Once its view is registered, the impression is counted when the view
 * is on screen, and taps on it are counted and reported as clicks.
 */
public class ATNativeAd {
    private static final String TAG = "AppTracker";

    private final String baseUrl;
    private final ATNativeAdOptions options;
    private final ATNativeListener listener;
    private View view;
    private int impressions;
    private int clicks;

    private final Runnable impression = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "impression " + ++impressions);
        }
    };

    public ATNativeAd(String baseUrl, ATNativeAdOptions options, ATNativeListener listener) {
        this.baseUrl = baseUrl;
        this.options = options;
        this.listener = listener;
    }

    public String getTitle() {
        return "AppTracker app";
    }

    public String getDescription() {
        return "A local AppTracker ad";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getIconUrl() {
        return baseUrl + "/icon.png";
    }

    public String getMediaUrl() {
        return baseUrl + "/media_" + options.getWidth() + "x" + options.getHeight() + ".png";
    }

    public void registerViewForInteraction(View view) {
        this.view = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "click " + ++clicks);
                listener.onAdClicked(ATNativeAd.this);
            }
        });
        view.post(impression);
    }

    public void unregisterView() {
        if (view != null) {
            view.setOnClickListener(null);
            view.removeCallbacks(impression);
            view = null;
        }
    }
}
