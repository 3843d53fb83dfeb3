/*
 * Checks the rejection messages of the transfer flow in two stages. TransActivity checks the
 * address and the amount before the payment screen opens, and PaymentActivity checks the password,
 * the recipient and the balance after it. Wallets.user(null) gives a new user a wallet but no
 * tokens, so a correct password to the official address still ends in the balance message. pay()
 * builds a fresh TransActivity for each case and starts PaymentActivity from the intent it sent.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.stellar.sdk.KeyPair;

@RunWith(RobolectricTestRunner.class)
public class TransActivityChecksTest {

    @Test
    public void refusesEmptyOrWrongInputAndUnknownAddressesPasswordsOrBalances() throws Exception {
        String own = Wallets.user(null);
        String official = ConfigPresenter.get().getOfficalAddress();
        ActivityController<TransActivity> controller = Robolectric.buildActivity(TransActivity.class).setup();
        TransActivity trans = controller.get();
        // Wallets.send resets the toast log before each submit, so each assertion sees only the
        // message from its own attempt.
        assertEquals(trans.getString(R.string.mfun_input_all_please), Wallets.send(trans, "", "1"));
        assertEquals(trans.getString(R.string.mfun_mfun_error), Wallets.send(trans, official, "one"));
        assertEquals(trans.getString(R.string.mfun_token_number_hit), Wallets.send(trans, official, "0"));
        // A freshly generated key pair has never been used as an account, which triggers the
        // not-exist message.
        assertEquals(trans.getString(R.string.mfun_address_not_exist), Wallets.send(trans, KeyPair.random().getAccountId(), "1"));
        assertEquals(trans.getString(R.string.mfun_address_not_certified), Wallets.send(trans, ConfigPresenter.get().getAssetIssuer(), "1"));
        controller.destroy();

        assertEquals("input password please", pay(official, ""));
        // Sending to the user's own address passes the first screen and is refused only on the
        // payment screen.
        assertEquals(trans.getString(R.string.mfun_user_yourself_address), pay(own, Wallets.PASSWORD));
        assertEquals(trans.getString(R.string.mfun_error_password), pay(official, "password2"));
        assertEquals(trans.getString(R.string.mfun_error_balance_not_enouth), pay(official, Wallets.PASSWORD));
    }

    /** Sends 1 token to the address with the password; returns the message the payment screen shows. */
    private static String pay(String address, String password) throws Exception {
        TransActivity trans = Robolectric.buildActivity(TransActivity.class).setup().get();
        // Null means no toast was shown and the payment screen was started, so its intent is next
        // in the queue.
        assertNull(Wallets.send(trans, address, "1"));
        ActivityController<PaymentActivity> controller =
                Robolectric.buildActivity(PaymentActivity.class, shadowOf(trans).getNextStartedActivity()).setup();
        PaymentActivity pay = controller.get();
        ((EditText) pay.findViewById(R.id.edit_mfun_password)).setText(password);
        pay.findViewById(R.id.btn_submit).performClick();
        // The payment checks may answer asynchronously, so the test waits for any toast before
        // destroying the screen; the toast log is static and can be read after destroy.
        TestApp.await(() -> ShadowToast.getLatestToast() != null);
        controller.destroy();
        return ShadowToast.getTextOfLatestToast();
    }
}
