// Stands in for the myTarget ad SDK.
package com.my.target.nativeads.models;

/**
 * Carries no bitmap, unlike myTarget's ImageData.
 */
public class ImageData {
    private final String url;
    private final int width;
    private final int height;

    public ImageData(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
