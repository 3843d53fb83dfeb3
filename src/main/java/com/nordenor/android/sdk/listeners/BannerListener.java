/*
 * Forwards a Smaato banner's callbacks to the ad view it was built for. A received ad becomes
 * loading, with its click URL, followed by received; opening the landing page becomes
 * onShowAdScreen.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;

/**
 * Passes a Smaato banner's events on to its ad view.
 */
public class BannerListener implements AdListenerInterface, BannerStateListener {
    private final AbstractAdClientView adView;

    public BannerListener(AbstractAdClientView adView) {
        this.adView = adView;
    }

    @Override
    public void onReceiveAd(String clickUrl) {
        // Loading, with the landing page URL, is reported before received, in the same order as
        // ClientAdListener.
        adView.onLoadingAd(clickUrl);
        adView.onReceivedAd();
    }

    @Override
    public void onWillOpenLandingPage() {
        adView.onShowAdScreen();
    }
}
