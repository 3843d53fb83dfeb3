/*
 * Checks that the settings tab's balance adds tokens already paid out on chain to tokens still on
 * the server. A wallet is made for the user, one batch of coins is collected, the presenter's
 * periodic refresh runs until the chain address holds a balance, then a second batch is collected
 * and the shown figure must equal both sums. collect does what the mining tab's drops do:
 * heartbeat, read the coins, report them received.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.ui.activity.Wallets;
import com.mirotor.mfun.sdk.utils.StellarUtils;
import com.quadara.mfun.proto.mining.Mining;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void showsTheBalanceOnHorizonAndOnTheServerAsThePresenterRefreshesIt() throws Exception {
        TestApp.start();
        Wallets.wallet("password1");
        String address = StellarPresenter.getInstance().getAddress();
        TextView balance = TestApp.tab(R.id.mfun_radio_me).findViewById(R.id.txt_balance);
        double first = collect();
        // a refresh sees the server's tokens and has them paid out on chain
        refreshUntil(() -> StellarUtils.getBalance(address).signum() > 0);
        double second = collect();
        // E.g. 0.12 collected first and 0.30 second give 0.42, formatted with Locale.US to match
        // the text.
        String both = String.format(Locale.US, "%.2f", first + second);
        refreshUntil(() -> both.equals(balance.getText().toString()));
    }

    /** Collects the coins a heartbeat brings, as the mining tab's drops do; returns their sum. */
    private static double collect() throws Exception {
        WalletPresenter wallet = WalletPresenter.getInstance();
        List<Long> cids = new ArrayList<>();
        double sum = 0;
        // A heartbeat may bring no coins, so it repeats until at least one comes; the one-second
        // sleep spaces heartbeats as the app does.
        while (cids.isEmpty()) {
            Thread.sleep(1000);
            // The list is compared by reference: a new object after sendHB shows the heartbeat's
            // answer has arrived.
            List<Mining.MiningCoins> before = wallet.getCoins();
            wallet.sendHB();
            TestApp.await(() -> wallet.getCoins() != before);
            for (Mining.MiningCoins coin : wallet.getCoins()) {
                cids.add(coin.getCid());
                sum += coin.getCoins();
            }
        }
        // The collected ids are reported received; the sum returned is what the balance should
        // grow by.
        wallet.receivedToken(cids);
        return sum;
    }

    /** Lets the presenter's three-minute refreshes run until the condition holds. */
    private static void refreshUntil(BooleanSupplier condition) throws Exception {
        // At most 20 three-minute steps, each followed by a real pause for network answers and a
        // looper run for what they posted; the assert after the loop fails if the condition still
        // does not hold.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
