package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;

/**
 * Events of an ad view.
 */
public interface ClientAdListener {

    /** The ad is shown. */
    void onReceivedAd(AbstractAdClientView adView);

    void onFailedToReceiveAd(AbstractAdClientView adView);

    /** The user opened the ad: its landing page or full-screen ad is shown. */
    void onShowAdScreen(AbstractAdClientView adView);

    /** The ad has loaded; url is its landing page when known. */
    void onLoadingAd(AbstractAdClientView adView, String url);

    void onClosedAd(AbstractAdClientView adView);
}
