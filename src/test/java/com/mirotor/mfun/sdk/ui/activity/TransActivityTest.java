package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.utils.StellarUtils;
import com.quadara.mfun.proto.transaction.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.stellar.sdk.KeyPair;

@RunWith(RobolectricTestRunner.class)
public class TransActivityTest {

    @Test
    public void transfersTokensToAnotherUserFromTheMeTab() throws Exception {
        String to = Wallets.user(null);
        String from = Wallets.user("MFUN-WELCOME");
        Activity main = Wallets.me();
        Wallets.tap(main, "Transfer");
        TransActivity trans = TestApp.next(main);
        assertNull(submit(trans, to, "12.5"));
        PaymentActivity pay = TestApp.next(trans);
        ((EditText) pay.findViewById(R.id.edit_mfun_password)).setText(Wallets.PASSWORD);
        pay.findViewById(R.id.btn_submit).performClick();
        TestApp.await(pay::isFinishing);
        assertTrue(shadowOf(pay).getResultIntent().getBooleanExtra("success", false));
        assertEquals(12.5, StellarUtils.getBalance(to).doubleValue(), 0);
        assertEquals(87.5, StellarUtils.getBalance(from).doubleValue(), 0);
        TestApp.await(() -> Wallets.lastEvent().getTitle().toStringUtf8().equals("Transfer to " + to));
        assertEquals("sent", Wallets.lastEvent().getStatus());
    }

    @Test
    public void refusesEmptyOrWrongInputAndUnknownAddressesPasswordsOrBalances() throws Exception {
        String own = Wallets.user(null);
        String official = ConfigPresenter.get().getOfficalAddress();
        ActivityController<TransActivity> controller = Robolectric.buildActivity(TransActivity.class).setup();
        TransActivity trans = controller.get();
        assertEquals(trans.getString(R.string.mfun_input_all_please), submit(trans, "", "1"));
        assertEquals(trans.getString(R.string.mfun_mfun_error), submit(trans, official, "one"));
        assertEquals(trans.getString(R.string.mfun_token_number_hit), submit(trans, official, "0"));
        assertEquals(trans.getString(R.string.mfun_address_not_exist), submit(trans, KeyPair.random().getAccountId(), "1"));
        assertEquals(trans.getString(R.string.mfun_address_not_certified), submit(trans, ConfigPresenter.get().getAssetIssuer(), "1"));
        controller.destroy();

        assertEquals("input password please", pay(official, ""));
        assertEquals(trans.getString(R.string.mfun_user_yourself_address), pay(own, Wallets.PASSWORD));
        assertEquals(trans.getString(R.string.mfun_error_password), pay(official, "password2"));
        assertEquals(trans.getString(R.string.mfun_error_balance_not_enouth), pay(official, Wallets.PASSWORD));
    }

    /** Types the address and amount and goes on; returns the message shown, or null when the payment screen opened. */
    private static String submit(TransActivity trans, String address, String amount) throws Exception {
        ShadowToast.reset();
        ((EditText) trans.findViewById(R.id.edit_address)).setText(address);
        ((EditText) trans.findViewById(R.id.edit_mfun)).setText(amount);
        trans.findViewById(R.id.btn_submit).performClick();
        TestApp.await(() -> ShadowToast.getLatestToast() != null || trans.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends 1 token to the address with the password; returns the message the payment screen shows. */
    private static String pay(String address, String password) throws Exception {
        TransActivity trans = Robolectric.buildActivity(TransActivity.class).setup().get();
        assertNull(submit(trans, address, "1"));
        ActivityController<PaymentActivity> controller =
                Robolectric.buildActivity(PaymentActivity.class, shadowOf(trans).getNextStartedActivity()).setup();
        PaymentActivity pay = controller.get();
        ((EditText) pay.findViewById(R.id.edit_mfun_password)).setText(password);
        pay.findViewById(R.id.btn_submit).performClick();
        TestApp.await(() -> ShadowToast.getLatestToast() != null);
        controller.destroy();
        return ShadowToast.getTextOfLatestToast();
    }
}
