/*
 * At app start, after the base setup, initializes the SDK for the production environment.
 */
package com.mirotor.mfun.android;

import android.app.Application;

import com.mirotor.mfun.sdk.MfunSdk;

public class MfunApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MfunSdk.init(this, MfunSdk.ENVIRONMENT_PRODUCTION);
    }
}
