package com.nordenor.android.sdk.view;

/**
 * A network's full-screen ad. By default the network shows it by itself once it has loaded;
 * networks that are shown on demand override showAd.
 */
public class ProvidedInterstitialView {

    public ProvidedInterstitialView(Object networkInterstitial) {
    }

    public void showAd() {
    }
}
