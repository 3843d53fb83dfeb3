/*
 * Checks StellarUtils' key handling: a fixed mnemonic must give its known address and seed, the
 * seed alone must give the same address, a newly made wallet must round-trip through its seed, and
 * a mnemonic with one word changed must give null.
 */
package com.mirotor.mfun.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mirotor.mfun.sdk.Bean.WalletInfo;

import org.junit.Test;

/** The wallet keys: SEP-0005's first test vector, and keys that give their address back. */
public class StellarUtilsTest {
    private static final String MNEMONIC = "illness spike retreat truth genius clock brain pass fit cave bargain toe";
    private static final String ADDRESS = "GDRXE2BQUC3AZNPVFSCEZ76NJ3WWL25FYFK6RGZGIEKWE4SOOHSUJUJ6";
    private static final String SEED = "SBGWSG6BTNCKCOB3DIFBGCVMUPQFYPA2G4O34RMTB343OYPXU5DJDVMN";

    @Test
    public void mnemonicAndSeedsGiveTheirAddress() {
        // Derived twice, so a second derivation from the same words must give the same keys as the
        // first.
        for (int i = 0; i < 2; i++) {
            WalletInfo wallet = StellarUtils.getWalletFromMnemonic(MNEMONIC);
            assertEquals(ADDRESS, wallet.getAddress());
            assertEquals(SEED, wallet.getSecretSeed());
        }
        assertEquals(ADDRESS, StellarUtils.getWalletFromSecretSeed(SEED).getAddress());
        WalletInfo created = StellarUtils.createWallet();
        assertEquals(created.getAddress(), StellarUtils.getWalletFromSecretSeed(created.getSecretSeed()).getAddress());
        // With its last word changed the mnemonic no longer yields a wallet, and null is expected.
        assertNull(StellarUtils.getWalletFromMnemonic(MNEMONIC.replace(" toe", " abandon")));
    }
}
