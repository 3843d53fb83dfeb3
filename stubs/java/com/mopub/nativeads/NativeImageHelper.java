// Stands in for the MoPub ad SDK.
package com.mopub.nativeads;

import android.content.Context;

import java.util.List;

/**
 * The stand-in keeps no image cache: every image counts as cached at once.
 */
public final class NativeImageHelper {

    private NativeImageHelper() {
    }

    public static void preCacheImages(Context context, List<String> imageUrls, ImageListener listener) {
        listener.onImagesCached();
    }

    public interface ImageListener {
        void onImagesCached();

        void onImagesFailedToCache(NativeErrorCode errorCode);
    }
}
