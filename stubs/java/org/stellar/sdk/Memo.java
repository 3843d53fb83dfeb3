// Stands in for org.stellar.sdk.Memo (java-stellar-sdk 0.6/0.7): a text memo.
package org.stellar.sdk;

import com.google.gson.JsonObject;

public class Memo {
    private final String text;

    private Memo(String text) {
        this.text = text;
    }

    /**
     * Lacks the SDK's 28-byte text limit check.
     */
    public static Memo text(String text) {
        return new Memo(text);
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "text");
        json.addProperty("value", text);
        return json;
    }
}
