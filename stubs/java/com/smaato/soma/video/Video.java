// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma.video;

import android.content.Context;

import com.smaato.soma.interstitial.Interstitial;

/**
 * A full-screen ad; the stand-in plays no video and shows it like an interstitial.
 */
public class Video extends Interstitial {

    public Video(Context context) {
        super(context);
    }

    public void setVastAdListener(VastAdListener listener) {
        setInterstitialAdListener(listener);
    }
}
