// Stands in for org.stellar.sdk.Asset (java-stellar-sdk 0.6/0.7): an issued asset, code and issuer.
package org.stellar.sdk;

import com.google.gson.JsonObject;

public class Asset {
    private final String code;
    private final KeyPair issuer;

    private Asset(String code, KeyPair issuer) {
        this.code = code;
        this.issuer = issuer;
    }

    /**
     * Accepts a code of any length, whereas the SDK rejects codes longer than 12 characters.
     */
    public static Asset createNonNativeAsset(String code, KeyPair issuer) {
        return new Asset(code, issuer);
    }

    void addTo(JsonObject json) {
        json.addProperty("asset_code", code);
        json.addProperty("asset_issuer", issuer.getAccountId());
    }
}
