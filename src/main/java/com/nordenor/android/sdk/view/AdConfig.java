package com.nordenor.android.sdk.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad configuration entry, for example
 * {"ID": 12, "NETWORK": {"ID": 13, "PARAMETERS": {"PUBLISHER_ID": "1001", "ADSPASE_ID": "2002"}}}.
 * ID is the banner id (0 when absent); NETWORK names the ad network and its parameters.
 */
public class AdConfig {
    private final int id;
    private final Network network;

    private AdConfig(int id, Network network) {
        this.id = id;
        this.network = network;
    }

    public static AdConfig parse(JSONObject config) throws JSONException {
        JSONObject network = config.getJSONObject("NETWORK");
        return new AdConfig(config.optInt("ID"), new Network(network.getInt("ID"), network.getJSONObject("PARAMETERS")));
    }

    public int getId() {
        return id;
    }

    public Network getNetwork() {
        return network;
    }

    public static class Network {
        private final int id;
        private final JSONObject parameters;

        Network(int id, JSONObject parameters) {
            this.id = id;
            this.parameters = parameters;
        }

        public int getId() {
            return id;
        }

        public JSONObject getParameters() {
            return parameters;
        }
    }
}
