package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.elnolin.common.Des3;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.dao.Stellar;
import com.mirotor.mfun.sdk.helper.StellarHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.stellar.sdk.KeyPair;

@RunWith(RobolectricTestRunner.class)
public class WalletImportActivityTest {

    @Test
    public void importsASecretSeedOnlyUnderMatchingPasswords() throws Exception {
        TestApp.start();
        KeyPair pair = KeyPair.random();
        String seed = new String(pair.getSecretSeed());
        ActivityController<WalletImportActivity> controller = Robolectric.buildActivity(WalletImportActivity.class).setup();
        WalletImportActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_key)).setText(seed);
        ((EditText) activity.findViewById(R.id.edit_password)).setText("password1");
        EditText confirm = activity.findViewById(R.id.edit_confirm_password);

        confirm.setText("password2");
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.mfun_please_check_your_password), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(StellarHelper.getInstance().getStellar());

        confirm.setText("password1");
        activity.findViewById(R.id.btn_confirm).performClick();
        TestApp.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Stellar stored = StellarHelper.getInstance().getStellar();
        assertEquals(pair.getAccountId(), stored.getAddress());
        assertEquals(seed, Des3.decrypt("password1", stored.getPrivateKey()));
        controller.destroy();
    }
}
