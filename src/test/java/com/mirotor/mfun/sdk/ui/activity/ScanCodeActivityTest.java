/*
 * Scans the two kinds of code that are acted on: a transfer code from another user opens the
 * transfer screen filled with that user's address, and an exchange code redeems a promo and shows
 * the amount in a dialog.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    @Test
    public void aTransferCodeFillsTheTransferScreenAndAnExchangeCodeRedeemsItsTokens() throws Exception {
        String to = Wallets.user(null);
        long uid = UserPresenter.getInstance().getLoginResp().getUid();
        // A second user is made so that the scan reads another account's code rather than its own.
        Wallets.user(null);
        Activity main = TestApp.tab(R.id.mfun_radio_me);
        TransActivity trans = TestApp.next(Wallets.scan(main, "{\"type\":\"transfer\",\"var1\":\"" + to + "\",\"var2\":" + uid + "}"));
        assertEquals(to, ((EditText) trans.findViewById(R.id.edit_address)).getText().toString());

        ScanCodeActivity scan = Wallets.scan(main, "{\"type\":\"exchange\",\"var1\":\"MFUN-BONUS\"}");
        // The result dialog is added asynchronously, so the wait holds until a fragment exists.
        TestApp.await(() -> !scan.getSupportFragmentManager().getFragments().isEmpty());
        TextView content = scan.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.txt_content);
        // The redeemed amount is shown formatted as 50.0.
        assertEquals(scan.getString(R.string.mfun_scancode_promo_success, "50.0"), content.getText().toString());
    }
}
