// Stands in for the AppLovin SDK.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {

    public static AppLovinSdkSettings retrieveUserSettings(Context context) {
        return new AppLovinSdkSettings();
    }
}
