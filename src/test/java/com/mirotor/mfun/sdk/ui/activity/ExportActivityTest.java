/*
 * Tests exporting the secret key from settings. With the right password, the key field shows the
 * seed, and a second press of the same confirm button copies it to the clipboard. The second test
 * checks refusals: no wallet, then an empty, 7-character or wrong password. Each gives its own
 * toast, and the key is never shown.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExportActivityTest {

    @Test
    public void settingsShowAndCopyTheSecretKey() throws Exception {
        TestApp.start();
        // Sets up a wallet with this password and returns its seed, which the shown key is
        // compared with.
        String seed = Wallets.wallet("password1");
        SettingsActivity settings = Wallets.open(TestApp.tab(R.id.mfun_radio_me), "Setting");
        settings.findViewById(R.id.layout_export).performClick();
        ExportActivity export = TestApp.next(settings);
        Wallets.type(export, R.id.edit_password, "password1");
        export.findViewById(R.id.btn_confirm).performClick();
        TextView key = export.findViewById(R.id.txt_result_content);
        // The key appears only after the password check completes, so the test waits until the
        // field is shown.
        TestApp.await(key::isShown);
        assertEquals(seed, key.getText().toString());

        // After the key is shown, the same button copies it instead of checking the password
        // again.
        export.findViewById(R.id.btn_confirm).performClick();
        ClipboardManager clipboard = export.getSystemService(ClipboardManager.class);
        assertEquals(seed, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refusesWithoutAWalletAndAnEmptyShortOrWrongPassword() throws Exception {
        TestApp.start();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Without a wallet, tapping export gives the no-wallet toast instead of opening
        // ExportActivity.
        assertEquals(settings.getString(R.string.mfun_no_wallet), Wallets.toastAfter(settings.findViewById(R.id.layout_export)));

        Wallets.wallet("password1");
        ActivityController<ExportActivity> controller = Robolectric.buildActivity(ExportActivity.class).setup();
        ExportActivity export = controller.get();
        String[] errors = export.getResources().getStringArray(R.array.mfun_error);
        // Each pair is a typed password and its expected toast: empty asks for input, 7 characters
        // gives mfun_error entry 2, and a wrong password gives entry 10.
        String[][] refused = {{"", export.getString(R.string.mfun_please_input_password)}, {"pass123", errors[2]}, {"password2", errors[10]}};
        for (String[] password : refused) {
            Wallets.type(export, R.id.edit_password, password[0]);
            assertEquals(password[1], Wallets.toastAfter(export.findViewById(R.id.btn_confirm)));
        }
        assertFalse(export.findViewById(R.id.txt_result_content).isShown());
        // Destroys the activity built here, since it was not started through TestApp.
        controller.destroy();
    }
}
