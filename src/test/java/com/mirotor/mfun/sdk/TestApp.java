package com.mirotor.mfun.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import backend.Backend;

import com.mirotor.mfun.android.TestApplication;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Helpers for tests that go through the app's start (TestApplication) on the backend replacement.
 * The SDK's state is static: MfunSdk.init counts once per test JVM, and later tests go on from it.
 */
public final class TestApp {
    private static int users;

    /**
     * Logs out (clearing what a test before left of its user and wallet) and logs a new user in
     * through the Account Kit stand-in's token, with the password "password1"; returns once the
     * server parameters are loaded too.
     */
    public static Backend start() throws Exception {
        UserPresenter user = UserPresenter.getInstance();
        user.logout();
        user.loginByFacebook("ak|62|" + (812345678 + users++), "password1", "Tester", null);
        await(() -> user.isLogin() && ConfigPresenter.get().getAssetCode() != null);
        return TestApplication.backend;
    }

    /**
     * The app launched from its launcher by the user logged in, the permissions allowed: the SDK's
     * home, with its main (mining) tab selected. Destroy it at the end.
     */
    public static ActivityController<MainActivity> home() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<?> host = Robolectric.buildActivity(com.mirotor.mfun.android.MainActivity.class, launch).setup();
        Intent start = shadowOf(host.get()).getNextStartedActivity();
        host.destroy();   // it finished
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, start).setup();
        allow(home.get()).findViewById(R.id.mfun_radio_main).performClick();
        return home;
    }

    /** Starts, as Android would, the activity that {@code from} asked for last, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user allows every permission the activity asked for last; returns the activity. */
    public static <T extends Activity> T allow(T activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
