// Stands in for the MoPub ad SDK.
package com.mopub.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Bundled images; the stand-in draws the platform's info icon.
 */
public enum Drawables {
    NATIVE_PRIVACY_INFORMATION_ICON;

    public Drawable createDrawable(Context context) {
        return context.getDrawable(android.R.drawable.ic_dialog_info);
    }
}
