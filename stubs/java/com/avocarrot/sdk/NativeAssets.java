// Stands in for the Avocarrot ad SDK.
package com.avocarrot.sdk;

import java.util.Collections;
import java.util.List;

/**
 * The assets of a plain local ad; path names the app key and ad unit.
 */
public class NativeAssets {
    private final String baseUrl;

    NativeAssets(String path) {
        baseUrl = "https://avocarrot.example/" + path;
    }

    public String getTitle() {
        // The title, text, call to action and URLs are fixed here, not taken from a served ad as
        // in Avocarrot.
        return "Avocarrot app";
    }

    public String getText() {
        return "A local Avocarrot ad";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getIconUrl() {
        return baseUrl + "/icon.png";
    }

    public String getImageUrl() {
        return baseUrl + "/image.png";
    }

    public List<String> getImpressionUrls() {
        return Collections.singletonList(baseUrl + "/impression");
    }

    public AdChoices getAdChoices() {
        return new AdChoices(baseUrl);
    }

    public static class AdChoices {
        private final String baseUrl;

        AdChoices(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getIconUrl() {
            return baseUrl + "/adchoices.png";
        }

        public String getRedirectionUrl() {
            return baseUrl + "/adchoices";
        }
    }
}
