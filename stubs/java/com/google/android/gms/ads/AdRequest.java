// Stands in for the Google Mobile Ads (AdMob) SDK.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    private final Location location;
    private final Set<String> keywords;

    /**
     * Location and keywords are only stored in this stub; the SDK sends them as targeting with the
     * request.
     */
    private AdRequest(Builder builder) {
        location = builder.location;
        keywords = builder.keywords;
    }

    public static class Builder {
        private Location location;
        private final Set<String> keywords = new LinkedHashSet<>();

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
