/*
 * Transfers 12.5 tokens from a user funded by the MFUN-WELCOME promo code to a new user, using the
 * Me tab's Transfer row, TransActivity and PaymentActivity. It then checks both on-chain balances
 * and the backend history. Wallets.user starts the app again for each user, so the second call
 * leaves the sender logged in.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.utils.StellarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransActivityTest {

    @Test
    public void transfersTokensToAnotherUserFromTheMeTab() throws Exception {
        String to = Wallets.user(null);
        String from = Wallets.user("MFUN-WELCOME");
        Activity main = TestApp.tab(R.id.mfun_radio_me);
        Wallets.tap(main, "Transfer");
        TransActivity trans = TestApp.next(main);
        assertNull(Wallets.send(trans, to, "12.5"));
        PaymentActivity pay = TestApp.next(trans);
        ((EditText) pay.findViewById(R.id.edit_mfun_password)).setText(Wallets.PASSWORD);
        pay.findViewById(R.id.btn_submit).performClick();
        TestApp.await(pay::isFinishing);
        assertTrue(shadowOf(pay).getResultIntent().getBooleanExtra("success", false));
        // 87.5 after sending 12.5 means the sender held 100 tokens; the delta of 0 requires exact
        // values.
        assertEquals(12.5, StellarUtils.getBalance(to).doubleValue(), 0);
        assertEquals(87.5, StellarUtils.getBalance(from).doubleValue(), 0);
        // The history entry is written asynchronously, so the test polls it.
        TestApp.await(() -> Wallets.history().contains("Transfer to " + to + ": sent"));
    }
}
