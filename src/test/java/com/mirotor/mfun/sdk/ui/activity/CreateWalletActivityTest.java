/*
 * Tests wallet creation with a password from two entry points: the Me tab's CreateWalletActivity,
 * and the pay flow's WalletCreateActivity, which leads to WalletResultActivity. In each case, the
 * seed shown on screen must derive to the address StellarPresenter holds. The first test also
 * checks the encrypted stored key, the trust line and copying the seed. The last test checks that
 * empty, differing and 7-character passwords are refused with a toast, leave the first form
 * visible and create no address.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.elnolin.common.Des3;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.helper.StellarHelper;
import com.mirotor.mfun.sdk.utils.StellarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.stellar.sdk.KeyPair;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CreateWalletActivityTest {

    @Test
    public void settingsTabCreatesAWalletThatIsBoundStoredAndTrusted() throws Exception {
        TestApp.start();
        Wallets.fund();
        MainActivity main = TestApp.tab(R.id.mfun_radio_me);
        main.findViewById(R.id.txt_copy).performClick();
        CreateWalletActivity create = TestApp.next(main);
        Wallets.type(create, R.id.edit_password, "password1");
        Wallets.type(create, R.id.edit_confirm_password, "password1");
        create.findViewById(R.id.txt_next).performClick();
        // Creation runs asynchronously, and the TRUST_LINE flag is set at its end. Idling three
        // seconds of looper time then runs any delayed UI posts before the screen is read.
        TestApp.await(() -> DataUtils.getBoolean("TRUST_LINE", false));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        String seed = ((TextView) create.findViewById(R.id.txt_private)).getText().toString();
        // The address is derived from the displayed seed with the Stellar SDK, so this checks that
        // the shown seed is the key behind the bound address.
        String address = KeyPair.fromSecretSeed(seed).getAccountId();
        assertEquals(address, StellarPresenter.getInstance().getAddress());
        // The stored private key is the seed encrypted under the chosen password with Des3.
        assertEquals(seed, Des3.decrypt("password1", StellarHelper.getInstance().getStellar().getPrivateKey()));
        assertTrue(StellarUtils.getBalance(address).signum() >= 0);   // -2 without the trust line
        // The copy button on the result part of the screen puts the same seed on the clipboard.
        create.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clipboard = create.getSystemService(ClipboardManager.class);
        assertEquals(seed, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void payConfirmCreatesAWalletAndShowsItsKeyOnTheResultScreen() throws Exception {
        TestApp.start();
        Wallets.fund();
        // The payment is started from the app's own MainActivity, in the other package, with a
        // product id, names, amount and currency.
        Activity host = Robolectric.buildActivity(com.mirotor.mfun.android.MainActivity.class).setup().get();
        MfunSdk.startPay(host, "1001", "Gems", "Game", "1", "USD");
        PayConfirmActivity confirm = TestApp.next(host);
        Wallets.answer(R.id.btn_confirm);
        WalletCreateActivity create = TestApp.allow(TestApp.next(confirm));
        Wallets.type(create, R.id.edit_pwd, "password1");
        Wallets.type(create, R.id.edit_confirm_pwd, "password1");
        create.findViewById(R.id.btn_create).performClick();
        // Creation finishes the activity once the wallet exists, and sets RESULT_OK.
        TestApp.await(create::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        WalletResultActivity result = TestApp.next(create);
        String seed = ((TextView) result.findViewById(R.id.txt_private)).getText().toString();
        assertEquals(KeyPair.fromSecretSeed(seed).getAccountId(), StellarPresenter.getInstance().getAddress());
    }

    @Test
    public void refusesEmptyDifferingAndShortPasswords() throws Exception {
        TestApp.start();
        CreateWalletActivity create = Robolectric.buildActivity(CreateWalletActivity.class).setup().get();
        // Three refused pairs: both empty, differing, and a matching 7-character password. The
        // first two get the same check-password message; the short one gets entry 2 of the
        // mfun_error array.
        String[][] refused = {{"", ""}, {"password1", "password2"}, {"pass123", "pass123"}};
        String[] messages = {create.getString(R.string.mfun_please_check_your_password),
                create.getString(R.string.mfun_please_check_your_password),
                create.getResources().getStringArray(R.array.mfun_error)[2]};
        for (int i = 0; i < refused.length; i++) {
            Wallets.type(create, R.id.edit_password, refused[i][0]);
            Wallets.type(create, R.id.edit_confirm_password, refused[i][1]);
            create.findViewById(R.id.txt_next).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // The first form stays visible, which shows the flow never moved on to the key screen.
            assertEquals(View.VISIBLE, create.findViewById(R.id.layout_create_1).getVisibility());
        }
        assertNull(StellarPresenter.getInstance().getAddress());
    }
}
