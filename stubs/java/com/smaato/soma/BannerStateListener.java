// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

public interface BannerStateListener {

    /** The user tapped the banner and its landing page opens. */
    void onWillOpenLandingPage();
}
