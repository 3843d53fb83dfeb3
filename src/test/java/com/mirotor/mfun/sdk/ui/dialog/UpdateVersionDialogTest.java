/*
 * Checks the update prompt that the splash screen shows after a version check, with the test
 * backend reporting a newer and a minimal version code against the app's code 1. The prompt helper
 * opens a fresh splash, forces a check and waits for the dialog's view. The test calls it once per
 * backend setting, so each check sees the versions set just before it.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mirotor.mfun.android.TestApplication;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The version check (run with every server-parameter refresh) against the app's version code 1. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionDialogTest {

    @Test
    public void promptsForANewerVersionAndCannotBeDismissedBelowTheMinimal() throws Exception {
        UserPresenter.getInstance().logout();
        // Waits until the start's own check has answered before the backend's versions are
        // changed.
        TestApp.await(() -> ConfigPresenter.get().getLastVersion() != null);   // the start's check: no newer one
        // Newest 2, minimal 1: the app's code 1 meets the minimal, so the prompt may be dismissed.
        TestApplication.backend.setVersions(2, 1);
        UpdateVersionDialog prompt = prompt();
        assertTrue(prompt.isCancelable());
        prompt.getView().findViewById(R.id.btn_cancel).performClick();
        // The dismissal is committed through the main looper, so the looper is run before isAdded
        // is read.
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isAdded());

        // Minimal 2 is above the app's code 1, so the prompt is forced: not cancelable and with
        // its cancel button gone.
        TestApplication.backend.setVersions(2, 2);
        prompt = prompt();
        assertFalse(prompt.isCancelable());
        assertEquals(View.GONE, prompt.getView().findViewById(R.id.btn_cancel).getVisibility());
        String store = "market://details?id=" + prompt.getActivity().getPackageName();
        // Registers a store app for the market link, so the confirm button's intent has an
        // activity to resolve to.
        ResolveInfo play = new ResolveInfo();
        play.activityInfo = new ActivityInfo();
        play.activityInfo.packageName = "com.android.vending";
        play.activityInfo.name = "Store";
        shadowOf(prompt.getActivity().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), play);
        prompt.getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Uri.parse(store), shadowOf(prompt.getActivity()).getNextStartedActivity().getData());
    }

    /** The splash screen the app opens on, once the version check has answered. */
    private static UpdateVersionDialog prompt() throws Exception {
        SplashActivity splash = TestApp.next(TestApp.home());
        ConfigPresenter.get().updateAppVersion();
        // A one-slot array lets the lambda record the dialog it finds, since a captured local must
        // be effectively final.
        UpdateVersionDialog[] shown = new UpdateVersionDialog[1];
        TestApp.await(() -> {
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof UpdateVersionDialog) {
                    shown[0] = (UpdateVersionDialog) f;
                }
            }
            // The view is needed as well as the fragment, because the caller clicks its buttons
            // right away.
            return shown[0] != null && shown[0].getView() != null;
        });
        return shown[0];
    }
}
