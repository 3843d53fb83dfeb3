package com.mirotor.mfun.sdk.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The SDK's home as a logged-in user reaches it from the launcher, and the screens it opens. */
final class LoggedInHome {

    /** A new user is logged in and the launcher opens the SDK home. */
    static ActivityController<MainActivity> open() throws Exception {
        TestApp.start();
        return launch();
    }

    /** The launcher opens the SDK home of the user logged in, whose permissions are allowed. */
    static ActivityController<MainActivity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> home = next(Robolectric.buildActivity(
                com.mirotor.mfun.android.MainActivity.class, launch).setup().get(), MainActivity.class);
        TestApp.allow(home.get());
        TestApp.await(() -> home.get().findViewById(R.id.mfun_viewpager) != null);
        return home;
    }

    /** Taps the "me" tab, then its item named {@code name}; returns the screen that opens. */
    static <T extends Activity> ActivityController<T> item(MainActivity home, String name, Class<T> screen) throws Exception {
        home.findViewById(R.id.mfun_radio_me).performClick();
        RecyclerView items = home.findViewById(R.id.dyNamicLayList);
        TestApp.await(() -> row(items, name) != null);
        row(items, name).performClick();
        return next(home, screen);
    }

    /** Starts, as Android would, the activity that {@code from} asked for last, which must be a {@code screen}. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, not " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static View row(RecyclerView items, String name) {
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView text = items.getChildAt(i).findViewById(R.id.tv);
            if (text != null && name.contentEquals(text.getText())) {
                return items.getChildAt(i);
            }
        }
        return null;
    }
}
