/*
 * Follows a successful payment from the host's order to the host's callback: the pay-info screen
 * shows the converted price, the password screen pays it, a success screen follows, and the
 * payment screen's result is handed back to the pay-info screen by hand. It then checks the
 * callback, the wallet's on-chain balance and the backend's record of the order.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.utils.StellarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MfunPayInfoActivityTest {

    @Test
    public void paysTheHostsOrderAtTheExchangeRateAndTellsTheHost() throws Exception {
        String address = Wallets.user("MFUN-WELCOME");
        List<String> results = TestApp.callbacks();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MfunSdk.startPay(host, "order-7", "Gems", "Game Co", "0.25", "USD");
        ActivityController<MfunPayInfoActivity> info =
                Robolectric.buildActivity(MfunPayInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TextView coins = info.get().findViewById(R.id.txt_coins);
        // The coin amount appears only once the exchange rate arrives: 0.25 USD is expected to
        // show as 25.
        TestApp.await(() -> "25".contentEquals(coins.getText()));
        info.get().findViewById(R.id.btn_submit).performClick();
        Intent toPay = shadowOf(info.get()).getNextStartedActivity();
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, toPay).setup().get();
        ((EditText) pay.findViewById(R.id.edit_mfun_password)).setText(Wallets.PASSWORD);
        pay.findViewById(R.id.btn_submit).performClick();
        TestApp.await(pay::isFinishing);
        PaySuccessActivity done = TestApp.next(pay);
        assertEquals(done.getString(R.string.pay_success_game), ((TextView) done.findViewById(R.id.paySuccessTips)).getText().toString());

        // Robolectric does not deliver results between separately built activities, so the payment
        // screen's result code and intent are passed to the pay-info screen directly; on receiving
        // them it is expected to finish.
        shadowOf(info.get()).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(info.get().isFinishing());
        info.destroy();
        // The host hears of the payment only after the pay-info screen is destroyed.
        TestApp.await(() -> !results.isEmpty());
        assertEquals("[onPayResult true order-7]", results.toString());
        // The on-chain balance expected after the 25-coin payment.
        assertEquals(75, StellarUtils.getBalance(address).doubleValue(), 0);
        // The backend records the order asynchronously, so its history is polled.
        TestApp.await(() -> Wallets.history().contains("trade order order-7 (0.25): paid"));
    }
}
