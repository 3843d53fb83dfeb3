// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.location.Location;

import java.util.EnumSet;

/**
 * The targeting and assets of an ad request.
 */
public class RequestParameters {
    private final Location location;
    private final String keywords;
    private final EnumSet<NativeAdAsset> desiredAssets;

    private RequestParameters(Builder builder) {
        location = builder.location;
        keywords = builder.keywords;
        desiredAssets = builder.desiredAssets;
    }

    boolean wants(NativeAdAsset asset) {
        return desiredAssets == null || desiredAssets.contains(asset);
    }

    public enum NativeAdAsset {
        TITLE,
        TEXT,
        CALL_TO_ACTION_TEXT,
        MAIN_IMAGE,
        ICON_IMAGE,
        STAR_RATING
    }

    public static class Builder {
        private Location location;
        private String keywords;
        private EnumSet<NativeAdAsset> desiredAssets;

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder desiredAssets(EnumSet<NativeAdAsset> desiredAssets) {
            this.desiredAssets = desiredAssets;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
