// Stands in for the AppTracker (Leadbolt) ad SDK.
package com.apptracker.android.nativead;

import lombok.Getter;
import lombok.Setter;

/**
 * The media size a native ad request asks for.
 */
@Getter
@Setter
public class ATNativeAdOptions {
    private int width;
    private int height;
}
