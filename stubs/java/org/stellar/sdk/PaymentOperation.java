// Stands in for org.stellar.sdk.PaymentOperation (java-stellar-sdk 0.6/0.7): pays an amount of an asset.
package org.stellar.sdk;

import com.google.gson.JsonObject;

public class PaymentOperation extends Operation {
    private final KeyPair destination;
    private final Asset asset;
    private final String amount;

    private PaymentOperation(KeyPair destination, Asset asset, String amount) {
        this.destination = destination;
        this.asset = asset;
        this.amount = amount;
    }

    @Override
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "payment");
        json.addProperty("destination", destination.getAccountId());
        json.addProperty("asset_type", "credit");
        asset.addTo(json);
        json.addProperty("amount", amount);
        return json;
    }

    public static class Builder {
        private final KeyPair destination;
        private final Asset asset;
        private final String amount;

        /**
         * Takes nulls here, unlike the SDK, which rejects a null destination, asset or amount.
         */
        public Builder(KeyPair destination, Asset asset, String amount) {
            this.destination = destination;
            this.asset = asset;
            this.amount = amount;
        }

        public PaymentOperation build() {
            return new PaymentOperation(destination, asset, amount);
        }
    }
}
