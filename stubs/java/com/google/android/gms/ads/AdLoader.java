// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Delivers a plain local native ad: an app-install ad when one was asked for, else a content ad.
 */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // Loads synchronously inside loadAd in this stub, unlike the SDK, which fetches the ad
        // over the network and calls back later.
        if (builder.appInstallAdListener != null) {
            builder.appInstallAdListener.onAppInstallAdLoaded(new NativeAppInstallAd(builder.adUnitId, builder.adListener));
        } else if (builder.contentAdListener != null) {
            builder.contentAdListener.onContentAdLoaded(new NativeContentAd(builder.adUnitId, builder.adListener));
        }
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;
        private NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallAdListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            // The options are ignored in this stub, unlike the SDK, which applies them to the
            // request.
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
