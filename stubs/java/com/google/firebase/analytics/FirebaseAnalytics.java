// Stands in for Firebase Analytics (not served): records nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
