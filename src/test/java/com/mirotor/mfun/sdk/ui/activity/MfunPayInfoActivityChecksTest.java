/*
 * Drives failing payments through the SDK's pay flow and reads the toast each failure shows. The
 * pay helper starts an order from a plain host activity, builds the pay-info screen from the
 * intent the host started, confirms it, builds the password screen from the intent that started,
 * submits, and returns the newest toast. A second test checks that an order with an empty id,
 * interrupted by a screen rotation, reports exactly one unpaid result to the host.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.quadara.mfun.proto.config.Para;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MfunPayInfoActivityChecksTest {

    @Test
    public void refusesAWrongPasswordAnUnknownCurrencyTooFewTokensAndDisabledTransactions() throws Exception {
        Wallets.user("MFUN-GIFT");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletPresenter.getInstance().requestBanlance(0);   // the balance on chain, known before the payments
        // The payment checks compare against a balance of 25, so none may start before the balance
        // query has returned.
        TestApp.await(() -> WalletPresenter.getInstance().getBalance() == 25);
        assertEquals(host.getString(R.string.mfun_error_password), pay(host, "0.25", "USD", "password2"));
        assertEquals(host.getString(R.string.mfun_error_balance_unsupport_rate), pay(host, "1", "XYZ", Wallets.PASSWORD));
        // 0.5 USD costs more tokens than the 25 held, so the balance check refuses it.
        assertEquals(host.getString(R.string.mfun_error_balance_not_enouth), pay(host, "0.5", "USD", Wallets.PASSWORD));
        // None of the three refused payments may spend any tokens.
        assertEquals(25, WalletPresenter.getInstance().getBalance(), 0);

        // the server's settings turn transactions off
        Para.GetServerParaResp config = Para.GetServerParaResp.parseFrom(DataUtils.get("config2", byte[].class));
        // The stored server reply keeps its SDK settings as a JSON string; the edit only takes
        // effect if the text with "transaction" set to true appears in it exactly as written.
        DataUtils.put("config2", config.toBuilder().setSdkConfig(config.getSdkConfig().replace("\"transaction\":true", "\"transaction\":false"))
                .build().toByteArray());
        // Re-initialising the config presenter makes it read the edited reply before the next
        // payment is tried.
        ConfigPresenter.get().init();
        assertEquals(host.getString(R.string.mfun_error_trans_disable), pay(host, "0.25", "USD", Wallets.PASSWORD));
    }

    @Test
    public void tellsTheHostOnceOfAnUnpaidOrderWithAnEmptyId() throws Exception {
        TestApp.start();
        Wallets.wallet(Wallets.PASSWORD);
        List<String> results = TestApp.callbacks();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MfunSdk.startPay(host, "", "Gems", "Game Co", "0.25", "USD");
        ActivityController<MfunPayInfoActivity> info =
                Robolectric.buildActivity(MfunPayInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Recreating the screen builds a second instance for the same order, which is what the
        // single-result count below guards against.
        info.recreate();   // the device turns while the order waits
        TestApp.await(() -> !info.get().findViewById(R.id.view_bg).isShown());
        info.destroy();
        // The result string ends with a space because the order id is empty.
        TestApp.await(() -> results.contains("onPayResult false "));
        // Two screen instances existed, yet the host must be told of the order only once.
        assertEquals(1, results.stream().filter(r -> r.startsWith("onPayResult")).count());
    }

    /** The host asks to pay the order; the user confirms it and types the password. Returns the message shown. */
    private static String pay(Activity host, String price, String currency, String password) throws Exception {
        MfunSdk.startPay(host, "order-1", "Gems", "Game Co", price, currency);
        ActivityController<MfunPayInfoActivity> info =
                Robolectric.buildActivity(MfunPayInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TestApp.await(() -> !info.get().findViewById(R.id.view_bg).isShown());
        info.get().findViewById(R.id.btn_submit).performClick();
        ActivityController<PaymentActivity> pay =
                Robolectric.buildActivity(PaymentActivity.class, shadowOf(info.get()).getNextStartedActivity()).setup();
        // Clearing the toasts first means the wait below sees this payment's toast and not one
        // left by an earlier call.
        ShadowToast.reset();
        ((EditText) pay.get().findViewById(R.id.edit_mfun_password)).setText(password);
        pay.get().findViewById(R.id.btn_submit).performClick();
        TestApp.await(() -> ShadowToast.getLatestToast() != null);
        // Both screens are torn down so that the next call starts from a fresh pair.
        pay.destroy();
        info.destroy();
        return ShadowToast.getTextOfLatestToast();
    }
}
