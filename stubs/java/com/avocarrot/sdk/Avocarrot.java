// Stands in for the Avocarrot ad SDK.
package com.avocarrot.sdk;

import android.content.Context;

import lombok.Setter;

/**
 * Keeps the user targeting of later requests and builds native ads.
 */
public final class Avocarrot {
    @Setter
    private static int userAge;
    @Setter
    private static int userYearOfBirth;
    @Setter
    private static Gender userGender;

    private Avocarrot() {
    }

    public static NativeAssetsAd build(Context context, NativeAssetsAd.Configuration.Builder configuration) {
        return new NativeAssetsAd(configuration.build());
    }
}
