/*
 * Drives a full log-in from the launcher through the splash and login screens, then checks the
 * like dialog that the home shows afterwards. TestApp.next hands on the activity each screen
 * started, and TestApp.allow is applied to the launcher's next activity and to the home, so the
 * screens must be stepped through in the order the app starts them. Confirming the dialog must
 * both start a view of the brand's link and, after the server answers, show the reward in the
 * balance.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FbLikeDialogTest {

    /** After a login the home asks for a like; confirming opens the brand's page and pays the like reward. */
    @Test
    public void likeAfterLoginIsRewarded() throws Exception {
        TestApp.start();
        // Read before the logout, so the account's number is in hand for the login form below.
        String phone = DataUtils.get("mobile", String.class);
        UserPresenter.getInstance().logout();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = TestApp.next(TestApp.allow(TestApp.next(Robolectric.buildActivity(
                com.mirotor.mfun.android.MainActivity.class, launch).setup().get())));
        splash.findViewById(R.id.btn_login).performClick();
        LoginActivity login = TestApp.next(splash);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("password1");
        // The privacy selection is clicked before the submit, so the form is sent with it set.
        login.findViewById(R.id.select_private).performClick();
        login.findViewById(R.id.btn_next).performClick();
        // The login answers asynchronously; waiting for the activity to finish means the home has
        // been started before TestApp.next reads it.
        TestApp.await(login::isFinishing);

        MainActivity home = TestApp.allow(TestApp.next(login));
        TestApp.await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FbLikeDialog));
        FbLikeDialog like = (FbLikeDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FbLikeDialog).findFirst().get();
        like.getView().findViewById(R.id.btn_confirm).performClick();
        // The confirm button starts an activity whose data is the brand page's link.
        assertEquals("http://instagram.com/_u/example_brand", shadowOf(home).getNextStartedActivity().getDataString());
        TextView balance = home.findViewById(R.id.txt_balance);
        // The reward shows in the balance only after the server round trip, so the text is polled
        // instead of read once.
        TestApp.await(() -> "20.00".contentEquals(balance.getText()));
    }
}
