/*
 * From the Me tab, the balance shows "0.00". The PromoCode entry opens ExchangeActivity, and
 * redeeming "MFUN-WELCOME" must raise the same tab's balance label to "100.00". contentEquals
 * compares the label's CharSequence without converting it to a String.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {

    @Test
    public void aPromoCodeFromTheMeTabAddsItsTokens() throws Exception {
        TestApp.start();
        Activity main = TestApp.tab(R.id.mfun_radio_me);
        TextView balance = main.findViewById(R.id.txt_balance);
        TestApp.await(() -> "0.00".contentEquals(balance.getText()));
        Wallets.tap(main, "PromoCode");
        ExchangeActivity exchange = TestApp.next(main);
        assertEquals("SUCCESS", Wallets.redeem(exchange, "MFUN-WELCOME"));
        TestApp.await(() -> "100.00".contentEquals(balance.getText()));
    }
}
