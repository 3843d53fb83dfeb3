package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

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
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the permission request of the start: what a test follows next starts from this tab
        }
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

    /** Taps the scan entry of the "me" tab and lets the scanner read the text; returns the scan screen. */
    static ScanCodeActivity scan(Activity main, String text) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // a tap less than 500 ms after the one before is ignored
        main.findViewById(R.id.layout_scancode).performClick();
        ScanCodeActivity scan = TestApp.next(main);
        Intent capture = shadowOf(scan).getNextStartedActivity();
        assertEquals(CustomScanActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        ShadowLooper.idleMainLooper();
        return scan;
    }

    /** Types the address and amount and goes on; returns the message shown, or null when the payment screen opened. */
    static String send(TransActivity trans, String address, String amount) throws Exception {
        ShadowToast.reset();
        ((EditText) trans.findViewById(R.id.edit_address)).setText(address);
        ((EditText) trans.findViewById(R.id.edit_mfun)).setText(amount);
        trans.findViewById(R.id.btn_submit).performClick();
        TestApp.await(() -> ShadowToast.getLatestToast() != null || trans.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Types the promo code and submits it; returns the result dialog's title and, after a colon, its
     * detail, or null when nothing was sent.
     */
    static String redeem(ExchangeActivity exchange, String code) throws Exception {
        ShadowLooper.idleMainLooper();   // the button takes a tap again once the one before is handled
        ((EditText) exchange.findViewById(R.id.edit_key)).setText(code);
        exchange.findViewById(R.id.btn_submit).performClick();
        if (!exchange.findViewById(R.id.view_bg).isShown()) {
            return null;
        }
        TestApp.await(() -> exchange.getSupportFragmentManager().findFragmentByTag("exchange") != null);
        DialogFragment result = (DialogFragment) exchange.getSupportFragmentManager().findFragmentByTag("exchange");
        CharSequence detail = ((TextView) result.getDialog().findViewById(R.id.text_detail)).getText();
        String text = ((TextView) result.getDialog().findViewById(R.id.text_title)).getText() + (detail.length() > 0 ? ": " + detail : "");
        result.dismiss();
        ShadowLooper.idleMainLooper();
        return text;
    }

    /** The newest entries of the logged-in user's history on the backend, a line "title: status" each. */
    static String history() {
        TestSubscriber<Transaction.MFunEventResp> events = new TestSubscriber<>();
        ServerManager.eventRequest(0, 10, Transaction.EventType.TYPE_ALL, events);
        events.awaitTerminalEvent();
        StringBuilder lines = new StringBuilder();
        for (Transaction.MFunEvent event : events.getOnNextEvents().get(0).getEventsList()) {
            lines.append(event.getTitle().toStringUtf8()).append(": ").append(event.getStatus()).append('\n');
        }
        return lines.toString();
    }
}
