// Stands in for the MoPub ad SDK.
package com.mopub.common;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }
}
