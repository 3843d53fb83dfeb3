package com.mirotor.mfun.android;

import android.os.Handler;

import com.mirotor.mfun.sdk.MfunContacts;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;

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
            // Robolectric empties the main looper between tests but keeps it and EventBus.getDefault():
            // a delivery to the main thread still queued when the last test ended would hold back all later ones.
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Handler mainThread = (Handler) poster.get(EventBus.getDefault());
            mainThread.sendMessage(mainThread.obtainMessage());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME, MODE_PRIVATE).edit()
                .putString("developer_service_url", "http://127.0.0.1:" + backend.port() + "/").commit();
        super.onCreate();
    }
}
