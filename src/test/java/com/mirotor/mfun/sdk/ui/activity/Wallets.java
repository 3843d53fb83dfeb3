package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.client.android.Intents;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.StellarUtils;
import com.quadara.mfun.proto.config.Task;
import com.quadara.mfun.proto.transaction.Transaction;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.stellar.sdk.KeyPair;
import rx.observers.TestSubscriber;

/** The wallet and payment tests' ways in and their preconditions: users with wallets and tokens, the "me" tab. */
public final class Wallets {
    static final String PASSWORD = "password1";

    /** Taps the row of the tab's list that shows the text, once the list is loaded. */
    static void tap(Activity main, String text) throws Exception {
        RecyclerView list = main.findViewById(R.id.dyNamicLayList);
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TestApp.tapRow(list, text);
    }

    /** Taps the row and returns the screen it opens. */
    static <T extends Activity> T open(Activity main, String name) throws Exception {
        tap(main, name);
        return TestApp.next(main);
    }

    /** Earns with the share task the tokens a first wallet needs (WalletPresenter.canCreateWallet). */
    static void fund() throws Exception {
        WalletPresenter.getInstance().excuteTask(Task.TaskType.TYPE_SHARE);
        TestApp.await(WalletPresenter.getInstance()::canCreateWallet);
    }

    /** Binds a new wallet under the password and waits for its trust line; returns its secret seed. */
    public static String wallet(String password) throws Exception {
        KeyPair pair = KeyPair.random();
        String seed = new String(pair.getSecretSeed());
        StellarPresenter.getInstance().importWalletFromSecretSeed(seed, password, password, false, null);
        TestApp.await(() -> pair.getAccountId().equals(StellarPresenter.getInstance().getAddress()) && DataUtils.getBoolean("TRUST_LINE", false));
        return seed;
    }

    /** Logs the user out and in again, as on a new device: the bound address comes with the login only. */
    static void relogin() throws Exception {
        String country = DataUtils.get("country", String.class);
        String mobile = DataUtils.get("mobile", String.class);
        UserPresenter.getInstance().logout();
        UserPresenter.getInstance().loginByPassword(country, mobile, "password1");
        TestApp.await(() -> UserPresenter.getInstance().isLogin() && TextUtils.isEmpty(StellarPresenter.getInstance().getAddress()));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the type popup with the view and picks the entry. */
    static void choose(View select, int entry) {
        select.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view and returns the message shown next. */
    static String toastAfter(View view) throws Exception {
        ShadowToast.reset();
        view.performClick();
        TestApp.await(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a button of the dialog shown last. */
    static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * Logs a new user in and creates the wallet as CreateWalletActivity does; with a promo code, its
     * tokens are redeemed and paid out on chain as the central-token withdrawal does. Returns the address.
     */
    static String user(String promoCode) throws Exception {
        TestApp.start();
        StellarPresenter.getInstance().createWallet(PASSWORD, PASSWORD);
        TestApp.await(() -> StellarPresenter.getInstance().getAddress() != null && DataUtils.getBoolean("TRUST_LINE", false));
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
