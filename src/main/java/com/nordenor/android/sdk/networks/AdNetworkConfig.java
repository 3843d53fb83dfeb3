/*
 * Turns one ad network's JSON configuration into the values a network adapter needs: the placement
 * key, a serve base URL, an optional channel and the tracking parameters. The constructor calls
 * parseConfig and then initTracking, so a JSONException from a missing required key stops
 * construction before any tracking is set up. After construction the getters only return the
 * stored results.
 */
package com.nordenor.android.sdk.networks;

import com.nordenor.android.sdk.managers.TrackingManager;
import com.nordenor.android.sdk.synchronization.TrackingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;
import com.nordenor.android.sdk.view.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AdNetworkConfig {
    private String placementKey;
    private String baseUrl;
    private TrackingManager trackingManager;
    private TrackingParams trackingParams = new TrackingParams();
    private String channel;
    private int networkId;
    private AdConfig adConfig;
    private JSONObject config;

    public AdNetworkConfig(JSONObject config) throws JSONException {
        parseConfig(config);
        initTracking(config);
    }

    /**
     * Stores the raw config and reads the network id through AdConfig.parse. CHANNEL is optional
     * and stays null when absent, while PLACEMENT_KEY and SERVE_DOMAIN must be present in the
     * network's parameter object or getString throws JSONException.
     */
    public void parseConfig(JSONObject config) throws JSONException {
        this.config = config;
        adConfig = AdConfig.parse(config);
        networkId = adConfig.getNetwork().getId();
        channel = config.optString("CHANNEL", null);
        JSONObject configParams = adConfig.getNetwork().getParameters();
        placementKey = configParams.getString("PLACEMENT_KEY");
        baseUrl = Util.getBaseUrl(configParams.getString("SERVE_DOMAIN"), Util.ADS_API, false);
    }

    /**
     * Returns true only for an exact, case-sensitive match with "EPOM_APP". Because equals is
     * called on the literal, a null identifier simply gives false.
     */
    public static boolean isEpomApp(String appIdentifier) {
        boolean isEpomApp = false;
        if ("EPOM_APP".equals(appIdentifier)) {
            isEpomApp = true;
        }
        return isEpomApp;
    }

    /**
     * Creates a TrackingManager and logs a warning only while none exists, so later calls reuse
     * it. The default empty TrackingParams is then replaced by the params parsed from this config.
     */
    public void initTracking(JSONObject config) {
        if (trackingManager == null) {
            trackingManager = new TrackingManager();
            AdClientLog.w("AdClientSDK", "Tracking manager is not ready.", null);
        }
        trackingParams = trackingManager.parseTrackingParams(config);
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public TrackingParams getTrackingParams() {
        return trackingParams;
    }

    public String getChannel() {
        return channel;
    }
}
