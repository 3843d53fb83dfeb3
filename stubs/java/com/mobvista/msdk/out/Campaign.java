// Stands in for the Mobvista ad SDK.
package com.mobvista.msdk.out;

/**
 * A plain local campaign of one ad unit.
 */
public class Campaign {
    private final String baseUrl;

    Campaign(String unitId, int number) {
        baseUrl = "https://mobvista.example/" + unitId + "/" + number;
    }

    public String getAppName() {
        return "Mobvista app";
    }

    public String getAppDesc() {
        return "A local Mobvista ad";
    }

    public double getRating() {
        return 4.6;
    }

    public String getAdCall() {
        return "Install";
    }

    public String getIconUrl() {
        return baseUrl + "/icon.png";
    }

    public String getImageUrl() {
        return baseUrl + "/image.png";
    }
}
