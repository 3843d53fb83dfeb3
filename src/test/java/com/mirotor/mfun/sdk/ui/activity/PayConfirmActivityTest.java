/*
 * Checks the order of prompts when the host starts a payment with no user: first a login dialog,
 * then, once login returns, a wallet-binding dialog, and the host callback only after the wallet
 * screen returns. The confirm helper taps a dialog found by its tag and returns the intent it
 * started, and results are fed back to the confirm screen by hand.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayConfirmActivityTest {

    @Test
    public void anOrderAsksForTheLoginThenForTheWalletFirst() throws Exception {
        List<String> calls = TestApp.callbacks();
        // Logging out first makes the payment stop at the login prompt.
        UserPresenter.getInstance().logout();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MfunSdk.startPay(host, "order-9", "Gems", "Game Co", "0.25", "USD");
        PayConfirmActivity confirm = TestApp.next(host);
        Intent login = confirm(confirm, "login");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        TestApp.start();   // the user logs in there, with tokens enough for a wallet
        WalletPresenter.getInstance().exchangeCDkey("MFUN-BONUS", null);
        // The wallet prompt depends on the account being able to create a wallet, so the bonus
        // credit must land first.
        TestApp.await(() -> WalletPresenter.getInstance().canCreateWallet());
        // Robolectric does not return results by itself, so the login screen's OK is delivered
        // directly.
        shadowOf(confirm).receiveResult(login, Activity.RESULT_OK, null);
        Intent wallet = confirm(confirm, "bindwallet");
        assertEquals(WalletCreateActivity.class.getName(), wallet.getComponent().getClassName());
        // Nothing is reported to the host while the wallet is still missing.
        assertTrue(calls.isEmpty());

        shadowOf(confirm).receiveResult(wallet, Activity.RESULT_OK, null);
        TestApp.await(() -> !calls.isEmpty());
        assertEquals("[walletCreateSuccess true]", calls.toString());
        assertTrue(confirm.isFinishing());
    }

    /** Confirms the dialog with the tag; returns the screen it starts. */
    private static Intent confirm(PayConfirmActivity confirm, String tag) {
        // Idling the main looper commits the pending dialog fragment so that it can be found by
        // its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        return shadowOf(confirm).getNextStartedActivity();
    }
}
