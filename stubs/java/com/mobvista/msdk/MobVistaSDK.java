// Stands in for the Mobvista ad SDK.
package com.mobvista.msdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {

    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> configuration = new HashMap<>();
        configuration.put("appId", appId);
        configuration.put("appKey", appKey);
        return configuration;
    }

    /**
     * Only logs in this stub; the SDK starts its services here.
     */
    public void init(Map<String, String> configuration, Context context) {
        Log.d("Mobvista", "initialised app " + configuration.get("appId"));
    }
}
