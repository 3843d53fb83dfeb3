// Stands in for the YouAppi ad SDK.
package com.youappi.sdk.nativeads;

import java.util.Collections;
import java.util.List;

/**
 * The assets of a plain local ad of one ad unit.
 */
public class NativeAdInfo {
    private final String baseUrl;

    NativeAdInfo(String adUnitId) {
        baseUrl = "https://youappi.example/" + adUnitId;
    }

    public String getTitle() {
        return "YouAppi app";
    }

    public String getText() {
        return "A local YouAppi ad";
    }

    public String getCta() {
        return "Install";
    }

    public Double getStarRating() {
        return 4.2;
    }

    public String getStoreUrl() {
        return baseUrl + "/store";
    }

    public List<String> getImpressionUrls() {
        return Collections.singletonList(baseUrl + "/impression");
    }

    public String getIconImageUrl() {
        return baseUrl + "/icon.png";
    }

    public String getMainImageUrl() {
        return baseUrl + "/image.png";
    }
}
