// Stands in for the Pubnative ad SDK.
package net.pubnative.sdk.core.request;

import android.content.Context;

/**
 * Answers each request with a plain local ad of its placement.
 */
public class PNRequest {

    public void start(Context context, String appToken, String placementName, Listener listener) {
        listener.onPNRequestLoadFinish(this, new PNAdModel("https://pubnative.example/" + appToken + "/" + placementName));
    }

    public interface Listener {
        void onPNRequestLoadFinish(PNRequest request, PNAdModel model);
    }
}
