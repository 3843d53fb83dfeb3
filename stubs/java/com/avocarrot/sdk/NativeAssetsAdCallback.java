// Stands in for the Avocarrot ad SDK.
package com.avocarrot.sdk;

import java.util.List;

/**
 * Native ad events; subclasses override those they need.
 */
public class NativeAssetsAdCallback {

    public void onAdLoaded(NativeAssetsAd ad, List<NativeAssets> assets) {
    }

    public void onAdError(AdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
