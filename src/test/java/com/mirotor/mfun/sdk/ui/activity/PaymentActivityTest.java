/*
 * Pays a token order with a numeric id, priced in MFUN itself, through the pay-info and password
 * screens, then checks the reward message, the remaining on-chain balance and that the backend
 * verified the order.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void paysTokensForANumericOrderThatTheBackendVerifies() throws Exception {
        String address = Wallets.user("MFUN-BONUS");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MfunSdk.paymentToken(host, "4711", "Boost", "Game Co", "20", "MFUN");
        MfunPayInfoActivity info = TestApp.next(host);
        // Priced in MFUN, the order needs no conversion: 20 is shown as 20.
        assertEquals("20", ((TextView) info.findViewById(R.id.txt_coins)).getText().toString());
        info.findViewById(R.id.btn_submit).performClick();
        PaymentActivity pay = TestApp.next(info);
        ((EditText) pay.findViewById(R.id.edit_mfun_password)).setText(Wallets.PASSWORD);
        pay.findViewById(R.id.btn_submit).performClick();
        TestApp.await(pay::isFinishing);
        PaySuccessActivity done = TestApp.next(pay);
        assertEquals(done.getString(R.string.pay_success_reward), ((TextView) done.findViewById(R.id.paySuccessTips)).getText().toString());
        // The on-chain balance expected after paying 20 tokens.
        assertEquals(30, StellarUtils.getBalance(address).doubleValue(), 0);
        // The backend checks the order after the screen closes, so its history line is polled.
        TestApp.await(() -> Wallets.history().contains("Token order 4711: verified"));
    }
}
