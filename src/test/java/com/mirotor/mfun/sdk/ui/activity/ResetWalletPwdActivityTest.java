/*
 * Checks resetting the wallet password from a recovery phrase. The first test imports a wallet
 * from a fixed mnemonic, reaches the payment screen through a transfer, follows its forgot link to
 * the reset screen and sets a new password; the second types a table of bad inputs into the reset
 * screen directly. Both read the stored private key back with Des3 to see which password now
 * decrypts it to the wallet's seed.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;

import com.elnolin.common.Des3;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.helper.StellarHelper;
import com.mirotor.mfun.sdk.utils.StellarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.stellar.sdk.KeyPair;

@RunWith(RobolectricTestRunner.class)
public class ResetWalletPwdActivityTest {
    private static final String MNEMONIC = "illness spike retreat truth genius clock brain pass fit cave bargain toe";

    @Test
    public void paymentScreenResetsTheWalletPasswordWithTheMnemonic() throws Exception {
        TestApp.start();
        StellarPresenter.getInstance().importWalletFromMnemonic(MNEMONIC, "password1", "password1", false, null);
        // The transfer needs the trust line set up after the import, so the test waits for its
        // flag.
        TestApp.await(() -> DataUtils.getBoolean("TRUST_LINE", false));
        TransActivity transfer = Wallets.open(TestApp.tab(R.id.mfun_radio_me), "Transfer");
        // The transfer goes to the wallet's own address; it is only a way to reach the payment
        // screen.
        Wallets.type(transfer, R.id.edit_address, StellarPresenter.getInstance().getAddress());
        Wallets.type(transfer, R.id.edit_mfun, "1");
        transfer.findViewById(R.id.btn_submit).performClick();
        TestApp.await(transfer::isFinishing);
        PaymentActivity payment = TestApp.next(transfer);
        payment.findViewById(R.id.txt_forgot).performClick();
        ResetWalletPwdActivity reset = TestApp.next(payment);
        // The reset screen takes either a key or a mnemonic; choosing the mnemonic makes the key
        // field accept the phrase.
        Wallets.choose(reset.findViewById(R.id.layout_select_type), R.id.btn_mnemonic);
        Wallets.type(reset, R.id.edit_privatekey, MNEMONIC);
        Wallets.type(reset, R.id.edit_password, "password2");
        Wallets.type(reset, R.id.edit_confirm_password, "password2");
        reset.findViewById(R.id.btn_confirm).performClick();
        TestApp.await(reset::isFinishing);

        String seed = StellarUtils.getWalletFromMnemonic(MNEMONIC).getSecretSeed();
        // Decrypting the stored key with the new password must give the same seed the mnemonic
        // derives, so the key itself was kept and only re-encrypted.
        assertEquals(seed, Des3.decrypt("password2", StellarHelper.getInstance().getStellar().getPrivateKey()));
    }

    @Test
    public void refusesMissingInputDifferentOrShortPasswordsAndAKeyOfAnotherWallet() throws Exception {
        TestApp.start();
        String seed = Wallets.wallet("password1");
        ActivityController<ResetWalletPwdActivity> controller = Robolectric.buildActivity(ResetWalletPwdActivity.class).setup();
        ResetWalletPwdActivity reset = controller.get();
        String[] errors = reset.getResources().getStringArray(R.array.mfun_error);
        String other = new String(KeyPair.random().getSecretSeed());
        // Each row holds the key, the password and its confirmation to type, then the toast
        // expected: a missing password, a missing key, passwords that differ, a seven-character
        // password, and a fresh random key that is valid in form but belongs to another wallet.
        String[][] refused = {{seed, "", "", reset.getString(R.string.mfun_please_input_password)},
                {"", "password2", "password2", reset.getString(R.string.mfun_check_input)},
                {seed, "password2", "password3", errors[1]},
                {seed, "pass123", "pass123", errors[2]},
                {other, "password2", "password2", reset.getString(R.string.mfun_key_error)}};
        for (String[] input : refused) {
            Wallets.type(reset, R.id.edit_privatekey, input[0]);
            Wallets.type(reset, R.id.edit_password, input[1]);
            Wallets.type(reset, R.id.edit_confirm_password, input[2]);
            // Each row's fields are typed over the previous row's, so every refusal is caused by
            // that row alone.
            assertEquals(input[3], Wallets.toastAfter(reset.findViewById(R.id.btn_confirm)));
        }
        // After every refusal the stored key must still decrypt with the old password.
        assertEquals(seed, Des3.decrypt("password1", StellarHelper.getInstance().getStellar().getPrivateKey()));
        // The controller is destroyed so that the screen does not outlive the test.
        controller.destroy();
    }
}
