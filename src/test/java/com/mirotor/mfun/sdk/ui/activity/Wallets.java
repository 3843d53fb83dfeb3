package com.mirotor.mfun.sdk.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.quadara.mfun.proto.config.Task;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.stellar.sdk.KeyPair;

/** The wallet tests' ways in and their preconditions. */
public final class Wallets {

    /** Launches the app as Android does, allows the permissions and opens the settings ("Me") tab. */
    public static MainActivity settingsTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = TestApp.allow(TestApp.next(Robolectric.buildActivity(com.mirotor.mfun.android.MainActivity.class, launch).setup().get()));
        main.findViewById(R.id.mfun_radio_me).performClick();
        return main;
    }

    /** Clicks the settings tab's list item of that name and returns the screen it opens. */
    static <T extends Activity> T open(MainActivity main, String name) throws Exception {
        RecyclerView list = main.findViewById(R.id.dyNamicLayList);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv)).getText().toString())) {
                item.performClick();
            }
        }
        return TestApp.next(main);
    }

    /** Earns with the share task the tokens a first wallet needs (WalletPresenter.canCreateWallet). */
    static void fund() throws Exception {
        WalletPresenter.getInstance().excuteTask(Task.TaskType.TYPE_SHARE);
        TestApp.await(WalletPresenter.getInstance()::canCreateWallet);
    }

    /** Binds a new wallet under the password and waits for its trust line; returns its secret seed. */
    public static String wallet(String password) throws Exception {
        String seed = new String(KeyPair.random().getSecretSeed());
        StellarPresenter.getInstance().importWalletFromSecretSeed(seed, password, password, false, null);
        TestApp.await(() -> DataUtils.getBoolean("TRUST_LINE", false));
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
}
