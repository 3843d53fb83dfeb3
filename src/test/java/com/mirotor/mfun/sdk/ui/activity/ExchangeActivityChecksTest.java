/*
 * Checks promo code redemption results in order. An empty code gives null, the first "MFUN-GIFT"
 * succeeds, and a second "MFUN-GIFT" fails as already redeemed, so that step depends on the one
 * before it. An unknown code fails with its own message.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mirotor.mfun.sdk.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityChecksTest {

    @Test
    public void ignoresAnEmptyCodeAndShowsWhyAUsedOrUnknownOneFails() throws Exception {
        TestApp.start();
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        assertNull(Wallets.redeem(exchange, ""));
        assertEquals("SUCCESS", Wallets.redeem(exchange, "MFUN-GIFT"));
        assertEquals("FAILED: promo code already redeemed", Wallets.redeem(exchange, "MFUN-GIFT"));
        assertEquals("FAILED: unknown promo code", Wallets.redeem(exchange, "MFUN-NONE"));
    }
}
