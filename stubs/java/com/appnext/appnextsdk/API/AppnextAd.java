// Stands in for the Appnext ad SDK.
package com.appnext.appnextsdk.API;

/**
 * A plain local ad of one placement; the number tells the ads of one request apart.
 */
public class AppnextAd {
    private final String placementId;
    private final int number;
    private final String category;

    AppnextAd(String placementId, int number, String category) {
        this.placementId = placementId;
        this.number = number;
        this.category = category;
    }

    public String getBannerID() {
        return placementId + "-" + number;
    }

    public String getCampaignID() {
        return "campaign-" + number;
    }

    public String getAdTitle() {
        return "Appnext app " + number;
    }

    public String getAdDescription() {
        return "A local Appnext ad";
    }

    public String getCategories() {
        return category != null ? category : "Apps";
    }

    public String getStoreRating() {
        return "4.2";
    }

    public String getStoreDownloads() {
        return "10,000+";
    }

    public String getImageURL() {
        return "https://appnext.example/" + getBannerID() + "/icon.png";
    }

    public String getWideImageURL() {
        return "https://appnext.example/" + getBannerID() + "/wide.png";
    }
}
