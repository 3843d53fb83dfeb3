// Stands in for org.stellar.sdk.ChangeTrustOperation (java-stellar-sdk 0.6/0.7): adds or changes a trust line.
package org.stellar.sdk;

import com.google.gson.JsonObject;

public class ChangeTrustOperation extends Operation {
    private final Asset asset;
    private final String limit;

    /**
     * A null asset or limit is simply stored here, whereas the SDK's constructor throws
     * NullPointerException.
     */
    private ChangeTrustOperation(Asset asset, String limit) {
        this.asset = asset;
        this.limit = limit;
    }

    @Override
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "change_trust");
        asset.addTo(json);
        json.addProperty("limit", limit);
        return json;
    }

    public static class Builder {
        private final Asset asset;
        private final String limit;

        public Builder(Asset asset, String limit) {
            this.asset = asset;
            this.limit = limit;
        }

        public ChangeTrustOperation build() {
            return new ChangeTrustOperation(asset, limit);
        }
    }
}
