// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

/**
 * A plain local content ad.
 */
public class NativeContentAd extends NativeAd {

    public NativeContentAd(String adUnitId, AdListener adListener) {
        super(adUnitId, adListener);
    }

    /**
     * Every asset is a fixed value in this stub, unlike the SDK, whose values come from the served
     * ad.
     */
    public Image getLogo() {
        return new Image("https://admob.example/" + adUnitId + "/logo.png");
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image("https://admob.example/" + adUnitId + "/image.png"));
    }

    public CharSequence getHeadline() {
        return "AdMob article";
    }

    public CharSequence getBody() {
        return "A local AdMob content ad";
    }

    public CharSequence getAdvertiser() {
        return "AdMob advertiser";
    }

    public CharSequence getCallToAction() {
        return "Read";
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
