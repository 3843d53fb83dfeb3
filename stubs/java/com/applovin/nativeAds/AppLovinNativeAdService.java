// Stands in for the AppLovin SDK.
package com.applovin.nativeAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers plain local native ads.
 */
public class AppLovinNativeAdService {
    private final String sdkKey;

    public AppLovinNativeAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    /**
     * Answers at once and never fails, unlike the real service, which loads over the network.
     */
    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
        List<AppLovinNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new AppLovinNativeAd("https://applovin.example/" + sdkKey + "/" + i));
        }
        listener.onNativeAdsLoaded(ads);
    }
}
