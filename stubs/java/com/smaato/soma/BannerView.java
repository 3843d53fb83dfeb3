// Stands in for the Smaato (SOMA) ad SDK.
package com.smaato.soma;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a plain local text banner. The impression is counted once the banner is on screen; a tap
 * counts a click and opens the landing page.
 */
public class BannerView extends TextView {
    private static final String TAG = "Smaato";

    private final AdSettings adSettings = new AdSettings();
    private final UserSettings userSettings = new UserSettings();
    private final List<AdListenerInterface> adListeners = new ArrayList<>();
    private BannerStateListener bannerStateListener;
    private String clickUrl;
    private int impressions;
    private int clicks;

    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openLandingPage();
            }
        });
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void addAdListener(AdListenerInterface listener) {
        adListeners.add(listener);
    }

    public void setBannerStateListener(BannerStateListener listener) {
        bannerStateListener = listener;
    }

    /**
     * The stand-in never reloads by itself, so there is nothing to switch.
     */
    public void setAutoReloadEnabled(boolean enabled) {
    }

    /**
     * Smaato loads asynchronously and calls listeners once an ad arrives, but here the text and
     * landing URL are set and every ad listener is called before this returns.
     */
    public void asyncLoadNewBanner() {
        // Only the publisher and adspace ids are used, so other ad settings and all user settings
        // change nothing, unlike Smaato, which sends them with the request.
        clickUrl = "https://smaato.example/landing?publisher=" + adSettings.getPublisherId() + "&adspace=" + adSettings.getAdspaceId();
        setText("Smaato banner");
        for (AdListenerInterface listener : adListeners) {
            listener.onReceiveAd(clickUrl);
        }
        post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "impression " + ++impressions);
            }
        });
    }

    private void openLandingPage() {
        if (clickUrl == null) {
            return;
        }
        Log.d(TAG, "click " + ++clicks);
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (bannerStateListener != null) {
            bannerStateListener.onWillOpenLandingPage();
        }
    }

    public void destroy() {
        clickUrl = null;
        adListeners.clear();
        bannerStateListener = null;
    }
}
