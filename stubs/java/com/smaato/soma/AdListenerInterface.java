// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

public interface AdListenerInterface {

    /** A banner has loaded; clickUrl is its landing page. */
    void onReceiveAd(String clickUrl);
}
