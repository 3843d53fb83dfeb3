package com.mirotor.mfun.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Helpers for tests that go through the app's start (TestApplication) on the backend replacement.
 * The SDK's state is static: MfunSdk.init counts once per test JVM, and later tests go on from it.
 */
public final class TestApp {
    private static int users;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Logs out (clearing what a test before left of its user and wallet) and logs a new user in
     * through the Account Kit stand-in's token, with the password "password1"; returns once the
     * server parameters are loaded too.
     */
    public static Backend start() throws Exception {
        // Robolectric's clock starts again with each test, the SDK's last-tap times (statics) don't
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        UserPresenter user = UserPresenter.getInstance();
        user.logout();
        user.loginByFacebook("ak|62|" + (812345678 + users++), "password1", "Tester", null);
        await(() -> user.isLogin() && ConfigPresenter.get().getAssetCode() != null);
        return TestApplication.backend;
    }

    /** Starts, as Android would, the activity that {@code from} asked for last, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) open(Robolectric.buildActivity(type, intent));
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

    /** Android launches the app (the host's launcher) and the user allows the permissions: the SDK home. */
    public static com.mirotor.mfun.sdk.ui.activity.MainActivity home() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return allow(next(open(Robolectric.buildActivity(com.mirotor.mfun.android.MainActivity.class, launch))));
    }

    /** The home with the tab of that radio button selected; what the start asked for before is dropped. */
    public static com.mirotor.mfun.sdk.ui.activity.MainActivity tab(int radio) throws Exception {
        com.mirotor.mfun.sdk.ui.activity.MainActivity home = home();
        home.findViewById(radio).performClick();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request of the start: what a test follows next starts from this tab
        }
        return home;
    }

    private static <T extends Activity> T open(ActivityController<T> screen) {
        screens.add(screen.setup());
        return screen.get();
    }

    /** Destroys the screens next() and home() opened, so that a later test's events reach none of them. */
    public static void closeAll() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).destroy();
            }
        }
        screens.clear();
    }

    /** {@code child} has closed: its result goes back to {@code parent}, which started it for one. */
    public static void back(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The user taps the row of {@code list} that shows {@code text} (the list laid out on a tall screen). */
    public static void tapRow(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row shows " + text);
    }

    /** Lays the list out on a tall screen, so that its rows are children. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Adds a host callback to the SDK; its calls are recorded, a line each ("onPayResult true order-7"). */
    public static List<String> callbacks() {
        List<String> calls = new CopyOnWriteArrayList<>();
        MfunSdk.addCallback(new MfunCallback() {
            public void onLoginResult(boolean login, long userId) {
                calls.add("onLoginResult " + login + " " + userId);
            }

            public void walletCreateSuccess(boolean created) {
                calls.add("walletCreateSuccess " + created);
            }

            public void onPayResult(boolean success, String orderId) {
                calls.add("onPayResult " + success + " " + orderId);
            }

            public void onNewToken() {
                calls.add("onNewToken");
            }
        });
        return calls;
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
