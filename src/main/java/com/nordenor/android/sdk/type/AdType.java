/*
 * Fixed banner formats: each constant carries its width and height in that order, read through the
 * getters, so a caller such as AdClientView picks a size by constant.
 */
package com.nordenor.android.sdk.type;

/**
 * Banner formats with their width and height.
 */
public enum AdType {
    BANNER_320X50(320, 50),
    BANNER_300X250(300, 250),
    BANNER_468X60(468, 60),
    BANNER_728X90(728, 90),
    BANNER_120X600(120, 600);

    private final int width;
    private final int height;

    AdType(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
