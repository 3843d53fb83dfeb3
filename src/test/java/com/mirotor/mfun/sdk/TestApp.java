package com.mirotor.mfun.sdk;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import backend.Backend;

import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The SDK on the backend replacement for tests that go through it. The SDK's state is static and
 * MfunSdk.init counts once per sandbox, so the backend and the init are kept for all tests after.
 */
public final class TestApp {
    private static Backend backend;
    private static int users;

    /**
     * Starts the backend and the SDK on it (once), logs out (clearing what a test before left of
     * its user and wallet) and logs a new user in through the Account Kit stand-in's token, with
     * the password "password1"; returns once the server parameters are loaded too.
     */
    public static Backend start() throws Exception {
        if (backend == null) {
            backend = new Backend(0, 1, null).start();
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME, Context.MODE_PRIVATE).edit()
                    .putString("developer_service_url", "http://127.0.0.1:" + backend.port() + "/").commit();
            MfunSdk.init(app, MfunSdk.ENVIRONMENT_PRODUCTION);
        }
        UserPresenter user = UserPresenter.getInstance();
        user.logout();
        user.loginByFacebook("ak|62|" + (812345678 + users++), "password1", "Tester", null);
        await(() -> user.isLogin() && ConfigPresenter.get().getAssetCode() != null);
        return backend;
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
