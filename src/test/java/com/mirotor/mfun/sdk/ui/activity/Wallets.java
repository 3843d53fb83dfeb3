package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.android.MainActivity;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.StellarUtils;
import com.quadara.mfun.proto.transaction.Transaction;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

/** Set-up of the payment tests: users with wallets and tokens, the way to the "me" tab, the user's history. */
final class Wallets {
    static final String PASSWORD = "password1";

    /**
     * Logs a new user in and creates the wallet as CreateWalletActivity does; with a promo code, its
     * tokens are redeemed and paid out on chain as the central-token withdrawal does. Returns the address.
     */
    static String user(String promoCode) throws Exception {
        TestApp.start();
        StellarPresenter.getInstance().createWallet(PASSWORD, PASSWORD);
        TestApp.await(() -> DataUtils.getBoolean("TRUST_LINE", false));
        String address = StellarPresenter.getInstance().getAddress();
        if (promoCode != null) {
            WalletPresenter.getInstance().exchangeCDkey(promoCode, null);
            for (int i = 0; StellarUtils.getBalance(address).signum() <= 0; i++) {
                assertTrue("no tokens", i < 100);
                ServerManager.getCenterTokenRequest();
                Thread.sleep(100);
            }
        }
        return address;
    }

    /** Starts the app from the launcher as a logged-in user and opens the "me" tab. */
    static Activity me() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = TestApp.allow(TestApp.next(Robolectric.buildActivity(MainActivity.class, launch).setup().get()));
        main.findViewById(R.id.mfun_radio_me).performClick();
        return main;
    }

    /** Taps the row of the "me" tab's list that shows the text. */
    static void tap(Activity main, String text) throws Exception {
        RecyclerView list = main.findViewById(R.id.dyNamicLayList);
        View[] row = new View[1];
        TestApp.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv);
                if (name != null && text.contentEquals(name.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** The newest entry of the logged-in user's history on the backend. */
    static Transaction.MFunEvent lastEvent() {
        TestSubscriber<Transaction.MFunEventResp> events = new TestSubscriber<>();
        ServerManager.eventRequest(0, 1, Transaction.EventType.TYPE_ALL, events);
        events.awaitTerminalEvent();
        return events.getOnNextEvents().get(0).getEvents(0);
    }
}
