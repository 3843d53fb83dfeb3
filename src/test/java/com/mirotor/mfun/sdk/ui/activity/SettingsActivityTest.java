/*
 * Drives the settings screen under Robolectric. Each test starts the app through TestApp and
 * reaches SettingsActivity from the home screen's Me tab via settings(). It then checks what taps
 * change in the views, the clipboard, toasts, started intents and values stored in DataUtils.
 * developerMode() reveals the hidden server panel by tapping the version, and every tap goes
 * through click(). After each test, close() calls TestApp.closeAll.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void close() {
        TestApp.closeAll();
    }

    @Test
    public void showsTheAddressToCopyTheVersionTheTermsAndInDeveloperModeTheServerSwitch() throws Exception {
        TestApp.start();
        // The wallet is created so the screen has an address to show; the address is set
        // asynchronously, so the test waits for it before reading it.
        StellarPresenter.getInstance().createWallet("password1", "password1");
        TestApp.await(() -> StellarPresenter.getInstance().getAddress() != null);
        String address = StellarPresenter.getInstance().getAddress();
        SettingsActivity settings = settings();
        assertEquals(address, text(settings, R.id.txt_address));
        // Copying must put the displayed address into the first item of the primary clip and show
        // the copy-success toast.
        click(settings, R.id.txt_copy);
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(settings.getString(R.string.mfun_copy_success), ShadowToast.getTextOfLatestToast());
        assertEquals("v1.0", text(settings, R.id.txt_version));

        click(settings, R.id.layout_about);
        // The about row starts WebActivity with the terms page in its link extra;
        // getNextStartedActivity takes that intent from Robolectric's queue of started activities.
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://home.wallet-app.example/tnc/", terms.getStringExtra("link"));

        // The staging radio stores 1 under developer_service and production stores 0. Each read
        // uses the other value as its default, so a value that was never written fails the
        // assertion instead of matching the default.
        developerMode(settings);
        click(settings, R.id.radio_staging);
        assertEquals(1, DataUtils.getInt("developer_service", 0));
        assertEquals("change success, please restart app", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.radio_production);
        assertEquals(0, DataUtils.getInt("developer_service", 1));
    }

    @Test
    public void developerModeLogsOutAndEndsTheProcess() throws Exception {
        TestApp.start();
        SettingsActivity settings = settings();
        developerMode(settings);
        // System.exit(0) follows the logout: a security manager turns it into an exception here.
        SecurityManager before = System.getSecurityManager();
        // The replacement manager allows every permission check so the test keeps running, and
        // turns only exit into a SecurityException carrying the status. The manager that was
        // installed before is put back in finally, whether or not the exception came.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(settings, R.id.btn_logout);
            // Reached only if the logout click returns without calling exit.
            fail("the process goes on");
        } catch (SecurityException e) {
            // The message carries the status given to exit, so it must be 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Even though exit was stopped, the logout must already have logged the user out and
        // removed the stored server_param2 bytes.
        assertFalse(UserPresenter.getInstance().isLogin());
        assertNull(DataUtils.get("server_param2", byte[].class));
    }

    /** Home, the Me tab's "Setting" row; developer mode off, as a method before may have left it on. */
    private static SettingsActivity settings() throws Exception {
        // The home list is filled asynchronously, so the steps wait first for the list view and
        // then for rows. Only then does the method switch to the Me tab and tap the Setting row;
        // TestApp.next returns the screen that tap started.
        DataUtils.putInt("show_developer", 0);
        MainActivity home = TestApp.home();
        TestApp.await(() -> home.findViewById(R.id.dyNamicLayList) != null);
        RecyclerView rows = home.findViewById(R.id.dyNamicLayList);
        TestApp.await(() -> rows.getAdapter().getItemCount() > 0);
        click(home, R.id.mfun_radio_me);
        TestApp.tapRow(rows, "Setting");
        return TestApp.next(home);
    }

    /** More than ten taps on the version within ten seconds show the developer panel. */
    private static void developerMode(SettingsActivity settings) {
        assertEquals(View.GONE, settings.findViewById(R.id.layout_service).getVisibility());
        // Eleven taps are one more than the ten the panel needs. The GONE check before the loop
        // makes sure the panel is hidden at the start, so the VISIBLE checks after it show that
        // the taps revealed it.
        for (int i = 0; i < 11; i++) {
            click(settings, R.id.txt_version);
        }
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_service).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // checkedPerformClick fails if the view is not shown or not enabled, instead of clicking
        // it silently. Idling the main looper then runs whatever the click posted, so the caller's
        // assertions see its effects.
        shadowOf((View) activity.findViewById(id)).checkedPerformClick();
        ShadowLooper.idleMainLooper();
    }
}
