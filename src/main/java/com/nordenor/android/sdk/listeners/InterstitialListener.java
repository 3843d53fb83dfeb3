/*
 * Maps a Smaato interstitial's callbacks onto its ad view: ready-to-show becomes received, and
 * about-to-show becomes onShowAdScreen. VastListener reuses the same mapping for video ads.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.interstitial.InterstitialAdListener;

/**
 * Passes a Smaato interstitial's events on to its ad view.
 */
public class InterstitialListener implements InterstitialAdListener {
    private final AbstractAdClientView adView;

    public InterstitialListener(AbstractAdClientView adView) {
        this.adView = adView;
    }

    @Override
    public void onReadyToShow() {
        adView.onReceivedAd();
    }

    @Override
    public void onWillShow() {
        adView.onShowAdScreen();
    }

    /**
     * This acts on the view passed in, not on the adView field.
     */
    public void onFailedToReceiveAd(AbstractAdClientView view) {
        view.onFailedToReceiveAd();
    }
}
