// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma.interstitial;

import android.app.Dialog;
import android.content.Context;

import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.BannerView;
import com.smaato.soma.internal.requests.settings.UserSettings;

/**
 * A banner loaded in the background and shown full screen on show().
 */
public class Interstitial {
    private final BannerView banner;
    private InterstitialAdListener listener;

    public Interstitial(Context context) {
        banner = new BannerView(context);
        banner.addAdListener(new AdListenerInterface() {
            @Override
            public void onReceiveAd(String clickUrl) {
                if (listener != null) {
                    listener.onReadyToShow();
                }
            }
        });
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return banner.getAdSettings();
    }

    public UserSettings getUserSettings() {
        return banner.getUserSettings();
    }

    /**
     * The stub's load finishes synchronously, so onReadyToShow fires before this call returns,
     * where Smaato calls it once the ad arrives.
     */
    public void asyncLoadNewBanner() {
        banner.asyncLoadNewBanner();
    }

    public void show() {
        Dialog dialog = new Dialog(banner.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(banner);
        dialog.show();
        if (listener != null) {
            listener.onWillShow();
        }
    }
}
