/*
 * Checks that refreshing the balance adds a missing trust line for the stored wallet. The test
 * binds a new wallet to the server, stores its seed encrypted with the trust password, and keeps
 * that password and the address in DataUtils. It then checks that getBalance reports -2, starts
 * requestBanlance and waits for the TRUST_LINE flag. The balance must then be a real, non-negative
 * number.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirotor.mfun.sdk.Bean.WalletInfo;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.dao.Stellar;
import com.mirotor.mfun.sdk.helper.StellarHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.StellarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StellarPresenterTest {

    @Test
    public void balanceRefreshAddsTheTrustLineThatFailedForTheStoredKey() throws Exception {
        TestApp.start();
        // a wallet as onCreateWallet leaves it when its trust line failed: bound and stored, password kept
        WalletInfo wallet = StellarUtils.createWallet();
        // A response code of 0 means the server accepted the binding; the wallet must be bound
        // before the refresh can work on it.
        assertEquals(0, ServerManager.bindAddress(wallet.getAddress(), false).getCode());
        Stellar stellar = new Stellar();
        stellar.setAddress(wallet.getAddress());
        stellar.setPrivateKey(StellarUtils.encryptScretSeed(wallet.getSecretSeed(), "password1"));
        StellarHelper.getInstance().insertStellar(stellar);
        DataUtils.put("KEY_ADDRESS", wallet.getAddress());
        DataUtils.put(MfunContacts.KEY_TRUST_PSW, "password1");
        // -2 is the value getBalance gives while the account has no trust line, which proves the
        // setup starts without one.
        assertEquals(-2, StellarUtils.getBalance(wallet.getAddress()).intValue());

        WalletPresenter.getInstance().requestBanlance(0);
        // The refresh runs asynchronously, so the test waits for the flag it sets once the trust
        // line is added.
        TestApp.await(() -> DataUtils.getBoolean("TRUST_LINE", false));
        assertTrue(StellarUtils.getBalance(wallet.getAddress()).signum() >= 0);
    }
}
