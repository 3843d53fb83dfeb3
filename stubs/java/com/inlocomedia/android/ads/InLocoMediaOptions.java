// Stands in for the In Loco Media ad SDK.
package com.inlocomedia.android.ads;

import android.content.Context;

import lombok.Getter;
import lombok.Setter;

/**
 * The app's SDK options, one set per process.
 */
@Getter
@Setter
public class InLocoMediaOptions {
    private static final InLocoMediaOptions INSTANCE = new InLocoMediaOptions();

    private String adsKey;
    private boolean logEnabled;
    private String[] developmentDevices;

    public static InLocoMediaOptions getInstance(Context context) {
        return INSTANCE;
    }
}
