// Stands in for the myTarget ad SDK.
package com.my.target.nativeads.banners;

import com.my.target.nativeads.models.ImageData;

/**
 * A plain local app promotion of one slot, opened in the store.
 */
public class NativePromoBanner {
    private final String baseUrl;

    public NativePromoBanner(int slotId) {
        baseUrl = "https://mytarget.example/" + slotId;
    }

    /**
     * Each getter returns a fixed value or one built from the slot id, whereas myTarget's banner
     * carries what its server sent.
     */
    public String getTitle() {
        return "myTarget app";
    }

    public String getDescription() {
        return "A local myTarget ad";
    }

    public String getCtaText() {
        return "Install";
    }

    public String getAgeRestrictions() {
        return "12+";
    }

    public String getDisclaimer() {
        return "";
    }

    public String getAdvertisingLabel() {
        return "Ad";
    }

    public String getNavigationType() {
        return "store";
    }

    public float getRating() {
        return 4.7f;
    }

    public int getVotes() {
        return 120;
    }

    public String getCategory() {
        return "Games";
    }

    public String getSubcategory() {
        return "Puzzle";
    }

    public String getDomain() {
        return "mytarget.example";
    }

    public ImageData getIcon() {
        return new ImageData(baseUrl + "/icon.png", 256, 256);
    }

    public ImageData getImage() {
        return new ImageData(baseUrl + "/image.png", 1080, 607);
    }
}
