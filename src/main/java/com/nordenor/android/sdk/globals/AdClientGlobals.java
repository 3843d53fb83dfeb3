package com.nordenor.android.sdk.globals;

import android.location.Location;

/**
 * Process-wide values the adapters fall back on, such as the user's location.
 */
public class AdClientGlobals {
    private static final AdClientGlobals INSTANCE = new AdClientGlobals();

    private Location location;

    public static AdClientGlobals getInstance() {
        return INSTANCE;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
