package com.mirotor.mfun.android;

import com.mirotor.mfun.sdk.MfunContacts;

import java.io.IOException;

import backend.Backend;

/**
 * The app as Android starts it, after the host's part of a run: the backend replacement is up and
 * the stored base-URL setting points the SDK at it before the SDK is initialised.
 */
public class TestApplication extends MfunApplication {
    public static Backend backend;

    @Override
    public void onCreate() {
        try {
            if (backend == null) {
                backend = new Backend(0, 1, null).start();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME, MODE_PRIVATE).edit()
                .putString("developer_service_url", "http://127.0.0.1:" + backend.port() + "/").commit();
        super.onCreate();
    }
}
