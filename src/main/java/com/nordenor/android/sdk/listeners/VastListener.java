package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.video.VastAdListener;

/**
 * Passes a Smaato video's events on to its ad view.
 */
public class VastListener extends InterstitialListener implements VastAdListener {

    public VastListener(AbstractAdClientView adView) {
        super(adView);
    }
}
