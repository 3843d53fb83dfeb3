/*
 * Tests importing a wallet into WalletImportActivity by secret seed, mnemonic and encrypted key
 * file, and the errors the screen reports. Each case fills in the key and the password twice,
 * presses confirm, and checks what StellarHelper stored. The address must match, and the private
 * key must decrypt with Des3 under the password given at import. Two tests reach the importer as a
 * user would, from the Me tab or from a payment started by the host app, and pass its result back
 * to the screen that opened it.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolin.common.Des3;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.dao.Stellar;
import com.mirotor.mfun.sdk.helper.StellarHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.stellar.sdk.KeyPair;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WalletImportActivityTest {
    private static final String MNEMONIC = "illness spike retreat truth genius clock brain pass fit cave bargain toe";
    /**
     * The account the tests expect MNEMONIC to yield, on binding and on import.
     */
    private static final String MNEMONIC_ADDRESS = "GDRXE2BQUC3AZNPVFSCEZ76NJ3WWL25FYFK6RGZGIEKWE4SOOHSUJUJ6";

    @Test
    public void importsASecretSeedOnlyUnderMatchingPasswords() throws Exception {
        TestApp.start();
        KeyPair pair = KeyPair.random();
        String seed = new String(pair.getSecretSeed());
        ActivityController<WalletImportActivity> controller = Robolectric.buildActivity(WalletImportActivity.class).setup();
        WalletImportActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_key)).setText(seed);
        ((EditText) activity.findViewById(R.id.edit_password)).setText("password1");
        EditText confirm = activity.findViewById(R.id.edit_confirm_password);

        // With mismatched passwords the screen shows a toast, stays open and stores nothing.
        confirm.setText("password2");
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.mfun_please_check_your_password), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(StellarHelper.getInstance().getStellar());

        confirm.setText("password1");
        activity.findViewById(R.id.btn_confirm).performClick();
        // A successful import finishes the screen asynchronously, with RESULT_OK.
        TestApp.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Stellar stored = StellarHelper.getInstance().getStellar();
        assertEquals(pair.getAccountId(), stored.getAddress());
        // The stored private key is the seed encrypted under the wallet password, so decrypting it
        // with password1 must return the typed seed.
        assertEquals(seed, Des3.decrypt("password1", stored.getPrivateKey()));
        TestApp.await(() -> DataUtils.getBoolean("TRUST_LINE", false));   // the trust line follows the bind
        controller.destroy();
    }

    @Test
    public void importsTheBoundWalletByMnemonicOnANewDevice() throws Exception {
        TestApp.start();
        // The phrase's wallet is bound to the user first; relogin then clears the local wallet
        // while the server keeps the binding, as on a new device.
        StellarPresenter.getInstance().importWalletFromMnemonic(MNEMONIC, "password1", "password1", false, null);
        TestApp.await(() -> MNEMONIC_ADDRESS.equals(StellarPresenter.getInstance().getAddress()) && DataUtils.getBoolean("TRUST_LINE", false));
        Wallets.relogin();
        MainActivity main = TestApp.tab(R.id.mfun_radio_me);
        // With no local wallet, the copy entry opens CreateWalletActivity instead of copying.
        main.findViewById(R.id.txt_copy).performClick();
        CreateWalletActivity create = TestApp.next(main);
        create.findViewById(R.id.btn_big).performClick();
        WalletImportActivity importer = TestApp.next(create);
        Wallets.choose(importer.findViewById(R.id.layout_select_type), R.id.btn_mnemonic);
        // password2 differs from the binding password. Decrypting with password2 below shows the
        // key is stored under the password given at this import.
        submit(importer, MNEMONIC, "password2");
        TestApp.await(importer::isFinishing);

        assertEquals(MNEMONIC_ADDRESS, StellarPresenter.getInstance().getAddress());
        Stellar stored = StellarHelper.getInstance().getStellar();
        assertEquals(MNEMONIC_ADDRESS, KeyPair.fromSecretSeed(Des3.decrypt("password2", stored.getPrivateKey())).getAccountId());
        // Passing the importer's result code back to CreateWalletActivity must make it finish as
        // well.
        shadowOf(create).receiveResult(importer.getIntent(), shadowOf(importer).getResultCode(), null);
        assertTrue(create.isFinishing());
    }

    @Test
    public void importsAKeyFileInsteadOfTheBoundWalletOnceConfirmed() throws Exception {
        TestApp.start();
        // The bound address is kept so the rebind message can be checked; relogin then leaves the
        // user without a local wallet.
        String bound = KeyPair.fromSecretSeed(Wallets.wallet("password1")).getAccountId();
        Wallets.relogin();
        KeyPair other = KeyPair.random();
        String seed = new String(other.getSecretSeed());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wallet.key");
        // The key file holds the seed encrypted with Des3 under password2, written as UTF-8 text;
        // the file option reads it from this path.
        Files.write(file.toPath(), Des3.encrypt("password2", seed).getBytes(StandardCharsets.UTF_8));

        // A host activity starts a payment through MfunSdk.startPay, and confirming its dialog
        // leads, with no local wallet, to WalletCreateActivity.
        Activity host = Robolectric.buildActivity(com.mirotor.mfun.android.MainActivity.class).setup().get();
        MfunSdk.startPay(host, "1001", "Gems", "Game", "1", "USD");
        PayConfirmActivity pay = TestApp.next(host);
        Wallets.answer(R.id.btn_confirm);
        WalletCreateActivity create = TestApp.allow(TestApp.next(pay));
        create.findViewById(R.id.btn_import).performClick();
        WalletImportActivity importer = TestApp.next(create);
        Wallets.choose(importer.findViewById(R.id.layout_select_type), R.id.btn_json);
        // The last dialog is remembered so the wait below can tell when a new one has appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        submit(importer, file.getPath(), "password2");
        TestApp.await(() -> ShadowDialog.getLatestDialog() != before);
        // The confirmation names the bound address and the file's address; confirming replaces the
        // binding with the file's wallet.
        assertEquals(importer.getString(R.string.mfun_import_rebind, bound, other.getAccountId()),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_content)).getText().toString());
        Wallets.answer(R.id.btn_confirm);
        TestApp.await(importer::isFinishing);

        assertEquals(other.getAccountId(), StellarPresenter.getInstance().getAddress());
        assertEquals(seed, Des3.decrypt("password2", StellarHelper.getInstance().getStellar().getPrivateKey()));
        shadowOf(create).receiveResult(importer.getIntent(), shadowOf(importer).getResultCode(), null);
        // The importer's RESULT_OK is passed on by WalletCreateActivity as its own result before
        // it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(create.isFinishing());
    }

    @Test
    public void refusesShortPasswordsBadKeysAndAWalletOfAnotherUser() throws Exception {
        TestApp.start();
        // The seed's wallet is bound to the first user; calling TestApp.start again runs the
        // checks below for a user it does not belong to.
        String taken = Wallets.wallet("password1");
        TestApp.start();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other.key");
        Files.write(file.toPath(), Des3.encrypt("password3", taken).getBytes(StandardCharsets.UTF_8));
        ActivityController<WalletImportActivity> controller = Robolectric.buildActivity(WalletImportActivity.class).setup();
        WalletImportActivity importer = controller.get();
        // Each expected message is picked from the mfun_error array by position.
        String[] errors = importer.getResources().getStringArray(R.array.mfun_error);

        assertEquals(importer.getString(R.string.mfun_check_input), submit(importer, "", "password1"));
        // The same seed gives a different error with pass123 than with password1 in the case after
        // next, so that case gets past the password check.
        assertEquals(errors[2], submit(importer, taken, "pass123"));
        assertEquals(errors[8], submit(importer, "SBAD", "password1"));
        assertEquals(errors[13], submit(importer, taken, "password1"));
        Wallets.choose(importer.findViewById(R.id.layout_select_type), R.id.btn_mnemonic);
        // Replacing the phrase's last word gives a phrase the importer rejects with its own error.
        assertEquals(errors[7], submit(importer, MNEMONIC.replace(" toe", " abandon"), "password1"));
        Wallets.choose(importer.findViewById(R.id.layout_select_type), R.id.btn_json);
        // The file was encrypted under password3, so reading it with password1 fails.
        assertEquals(errors[9], submit(importer, file.getPath(), "password1"));
        // None of the failed attempts left a wallet bound.
        assertNull(StellarPresenter.getInstance().getAddress());
        controller.destroy();
    }

    /** Enters the key and the password twice, confirms and returns the message shown, if any. */
    private static String submit(WalletImportActivity importer, String key, String password) throws Exception {
        Wallets.type(importer, R.id.edit_key, key);
        Wallets.type(importer, R.id.edit_password, password);
        Wallets.type(importer, R.id.edit_confirm_password, password);
        // Resetting the toast log before the click lets the return tell a new toast from older
        // ones. A finished screen or a shown dialog also ends the wait, and with no toast the
        // method returns null.
        ShadowToast.reset();
        importer.findViewById(R.id.btn_confirm).performClick();
        TestApp.await(() -> ShadowToast.shownToastCount() > 0 || importer.isFinishing()
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowToast.shownToastCount() > 0 ? ShadowToast.getTextOfLatestToast() : null;
    }
}
