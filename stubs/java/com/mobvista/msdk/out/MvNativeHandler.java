// Stands in for the Mobvista ad SDK.
package com.mobvista.msdk.out;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads plain local campaigns of one ad unit ("unit_id"), as many as "ad_num". A registered view
 * counts the impression once on screen and its clickable views count clicks.
 */
public class MvNativeHandler {
    private static final String TAG = "Mobvista";

    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;
    private final List<View> clickableViews = new ArrayList<>();
    private View view;
    private int impressions;
    private int clicks;

    private final Runnable impression = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "impression " + ++impressions);
        }
    };

    public MvNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Object count = properties.get("ad_num");
        List<Campaign> campaigns = new ArrayList<>();
        for (int i = 0; i < (count != null ? (Integer) count : 1); i++) {
            campaigns.add(new Campaign((String) properties.get("unit_id"), i));
        }
        // Campaigns arrive synchronously inside load here, never through onAdLoadError or
        // onAdFramesLoaded, unlike the SDK's network load.
        listener.onAdLoaded(campaigns, 0);
    }

    public void registerView(View view, List<View> clickableViews, final Campaign campaign) {
        this.view = view;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click only logs and reports onAdClick in this stub; the SDK also opens the
                    // campaign's destination.
                    Log.d(TAG, "click " + ++clicks);
                    listener.onAdClick(campaign);
                }
            });
            this.clickableViews.add(clickable);
        }
        view.post(impression);
    }

    public void release() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
        if (view != null) {
            view.removeCallbacks(impression);
            view = null;
        }
    }
}
