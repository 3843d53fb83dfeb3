/*
 * Scans codes the scanner must refuse and checks the toast each one leaves: a login code, text
 * that is not JSON, and a transfer code when the user has no wallet.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityChecksTest {

    @Test
    public void tellsUnknownOrUnreadableCodesAndTransfersWithoutAWallet() throws Exception {
        Wallets.user(null);
        Activity main = TestApp.tab(R.id.mfun_radio_me);
        ScanCodeActivity scan = Wallets.scan(main, "{\"type\":\"login\",\"var1\":\"x\"}");
        // A refused code is expected to close the scan screen.
        assertTrue(scan.isFinishing());
        assertEquals(scan.getString(R.string.mfun_scancode_old_wrong), ShadowToast.getTextOfLatestToast());
        Wallets.scan(main, "not a code");
        assertEquals(scan.getString(R.string.mfun_scancode_parsing_error), ShadowToast.getTextOfLatestToast());

        // A logged-in user without a wallet makes the transfer code end in the create-wallet
        // prompt.
        TestApp.start();
        Wallets.scan(main, "{\"type\":\"transfer\",\"var1\":\"GABC\",\"var2\":\"1\"}");
        assertEquals(scan.getString(R.string.mfun_create_wallet_content), ShadowToast.getTextOfLatestToast());
    }
}
