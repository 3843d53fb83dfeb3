// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

/**
 * A plain local app-install ad.
 */
public class NativeAppInstallAd extends NativeAd {

    public NativeAppInstallAd(String adUnitId, AdListener adListener) {
        super(adUnitId, adListener);
    }

    /**
     * Every asset is a fixed value in this stub, unlike the SDK, whose values come from the served
     * ad.
     */
    public Image getIcon() {
        return new Image("https://admob.example/" + adUnitId + "/icon.png");
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image("https://admob.example/" + adUnitId + "/image.png"));
    }

    public CharSequence getHeadline() {
        return "AdMob app";
    }

    public CharSequence getBody() {
        return "A local AdMob app-install ad";
    }

    public CharSequence getStore() {
        return "Google Play";
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
