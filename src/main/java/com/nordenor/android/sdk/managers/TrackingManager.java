/*
 * Turns a configuration entry's optional impression and click tracking URLs into a TrackingParams
 * value.
 */
package com.nordenor.android.sdk.managers;

import com.nordenor.android.sdk.synchronization.TrackingParams;

import org.json.JSONObject;

public class TrackingManager {

    /**
     * Reads the optional IMPRESSION_TRACKING_URL and CLICK_TRACKING_URL of a configuration entry.
     */
    public TrackingParams parseTrackingParams(JSONObject config) {
        TrackingParams params = new TrackingParams();
        // With a null fallback, an entry that lacks the key leaves the URL null rather than an
        // empty string.
        params.setImpressionUrl(config.optString("IMPRESSION_TRACKING_URL", null));
        params.setClickUrl(config.optString("CLICK_TRACKING_URL", null));
        return params;
    }
}
