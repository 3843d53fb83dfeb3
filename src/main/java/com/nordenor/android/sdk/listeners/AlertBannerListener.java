package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.AlertBannerStateListener;

/**
 * Passes the landing page of a Smaato alert or full-screen banner on to its ad view.
 */
public class AlertBannerListener implements AlertBannerStateListener {
    private final AbstractAdClientView adView;

    public AlertBannerListener(AbstractAdClientView adView) {
        this.adView = adView;
    }

    @Override
    public void onWillOpenLandingPage() {
        adView.onShowAdScreen();
    }
}
