/*
 * Tests login and registration driven from SplashActivity. Login can use the stored phone and
 * password, a phone under a country picked in SelectCountyActivity, or registration through the
 * phone verification screen with name and referral code. The refusal tests check the toast for
 * each invalid input and that no session is created. The helpers type text, click views and idle
 * the main looper; verified passes the verification screen and returns the registration form.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Logging in from the splash screen: phone and password, a chosen country, or a new account. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs after every test, including failed ones, so no screen is left open for the next test.
     */
    @After
    public void close() {
        TestApp.closeAll();
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        TestApp.start();
        String phone = DataUtils.get("mobile", String.class);
        UserPresenter.getInstance().logout();
        // Strings the host receives as callbacks. The login must add "onLoginResult true" followed
        // by the new uid.
        List<String> host = TestApp.callbacks();
        SplashActivity splash = splash();
        click(splash, R.id.btn_login);
        LoginActivity login = TestApp.next(splash);
        ((CheckBox) login.findViewById(R.id.select_private)).setChecked(true);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, "password1");
        click(login, R.id.btn_next);

        TestApp.await(login::isFinishing);
        UserPresenter user = UserPresenter.getInstance();
        // A successful login leaves a session with a non-empty token and opens MainActivity.
        assertTrue(user.isLogin());
        assertFalse(user.getLoginResp().getToken().isEmpty());
        assertTrue(TestApp.next(login) instanceof MainActivity);
        // Going back from the finished login makes the splash finish too.
        TestApp.back(login, splash);
        assertTrue(splash.isFinishing());
        TestApp.await(() -> host.contains("onLoginResult true " + user.getLoginResp().getUid()));
    }

    @Test
    public void refusesTheAgreementUntickedAShortPasswordAWrongPhoneAndAWrongPassword() throws Exception {
        TestApp.start();
        String phone = DataUtils.get("mobile", String.class);
        UserPresenter.getInstance().logout();
        SplashActivity splash = splash();
        click(splash, R.id.btn_login);
        LoginActivity login = TestApp.next(splash);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, "password");
        // The agreement is checked first: an 8-character password and a valid phone are still
        // refused while the box is unticked.
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.mfun_select_agreement), ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.select_private)).setChecked(true);
        // With the box ticked, a 7-character password is refused with the password hint.
        type(login, R.id.edit_pwd, "passwor");
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.mfun_password_edit_hint), ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_pwd, "password1");
        // Replacing the phone's first digit with 7 gives a number the form rejects as badly
        // formatted.
        type(login, R.id.edit_phone, "7" + phone.substring(1));
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.mfun_phone_format_invalid), ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, "password2");
        click(login, R.id.btn_next);
        // A wrong password reaches the server, and its error is shown prefixed with "error : ".
        String refused = "error : " + login.getString(R.string.mfun_password_login_error);
        TestApp.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPresenter.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logsInWithTheChosenCountry() throws Exception {
        UserPresenter user = UserPresenter.getInstance();
        user.logout();
        // Creates an account under a +65 number and then logs out, so the login form can log into
        // it.
        user.loginByFacebook("ak|65|91234567", "password1", "Lee", null);
        TestApp.await(user::isLogin);
        user.logout();
        SplashActivity splash = splash();
        click(splash, R.id.btn_login);
        LoginActivity login = TestApp.next(splash);
        type(login, R.id.edit_phone, "912");
        click(login, R.id.container_choose_country);
        SelectCountyActivity select = TestApp.next(login);
        TestApp.tapRow(select.findViewById(R.id.country_recycler), "+65");
        TestApp.back(select, login);
        assertEquals("+65", ((TextView) login.findViewById(R.id.btn_choose_country)).getText().toString());
        // Choosing a country clears the phone that was typed before.
        assertEquals("", ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());

        ((CheckBox) login.findViewById(R.id.select_private)).setChecked(true);
        type(login, R.id.edit_phone, "91234567");
        type(login, R.id.edit_pwd, "password1");
        click(login, R.id.btn_next);
        TestApp.await(login::isFinishing);
        assertTrue(user.isLogin());
        assertEquals("Lee", user.getLoginResp().getUsername().toStringUtf8());
    }

    @Test
    public void registersThroughPhoneVerification() throws Exception {
        UserPresenter user = UserPresenter.getInstance();
        TestApp.start();
        String inviter = user.getLoginResp().getInvitationCode();
        user.logout();
        LoginActivity login = verified(splash(), "899000001");
        // On the registration form, edit_phone and edit_pwd hold the password and its
        // confirmation; the refusal test's mismatch message depends on this.
        type(login, R.id.edit_phone, "password1");
        type(login, R.id.edit_pwd, "password1");
        type(login, R.id.edit_name, "Ana");
        type(login, R.id.edit_refer_code, inviter);
        click(login, R.id.btn_next);
        TestApp.await(login::isFinishing);
        assertTrue(user.isLogin());
        assertEquals("Ana", user.getLoginResp().getUsername().toStringUtf8());
        assertTrue(TestApp.next(login) instanceof MainActivity);
    }

    @Test
    public void registrationRefusesAnEmptyFieldDifferentOrShortPasswordsAndAnUnknownReferralCode() throws Exception {
        UserPresenter.getInstance().logout();
        LoginActivity login = verified(splash(), "899000002");
        type(login, R.id.edit_phone, "password1");
        type(login, R.id.edit_pwd, "password1");
        // Next stays disabled while the name field is empty.
        assertFalse(login.findViewById(R.id.btn_next).isEnabled());
        type(login, R.id.edit_name, "Ana");
        type(login, R.id.edit_pwd, "password2");
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.mfun_inconsistent_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone, "passwor");
        type(login, R.id.edit_pwd, "passwor");
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.mfun_password_no_less_8), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone, "password1");
        type(login, R.id.edit_pwd, "password1");
        type(login, R.id.edit_refer_code, "NOSUCH");
        click(login, R.id.btn_next);
        // The unknown referral code is refused by the server, and no session is created.
        TestApp.await(() -> "error : unknown invitation code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPresenter.getInstance().isLogin());
    }

    /** Splash's sign-up: the phone verification stand-in takes the number and hands back its token. */
    private static LoginActivity verified(SplashActivity splash, String number) throws Exception {
        // The sign-up button opens the verification screen.
        click(splash, R.id.btn_regist);
        Activity verify = TestApp.next(splash);
        // The verification form's fields are found by position: child 0 country code, child 1
        // number, child 2 submit.
        ViewGroup form = (ViewGroup) ((ViewGroup) verify.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("+62");
        ((EditText) form.getChildAt(1)).setText(number);
        form.getChildAt(2).performClick();
        // Back on the splash, the screen it starts next is the registration form, which is
        // returned here.
        TestApp.back(verify, splash);
        return TestApp.next(splash);
    }

    private static SplashActivity splash() throws Exception {
        // The screen TestApp.home starts next is the splash.
        return TestApp.next(TestApp.home());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Unlike performClick, checkedPerformClick fails if the view is not shown or not enabled.
        // Idling then runs the posted toasts and activity starts.
        shadowOf((View) activity.findViewById(id)).checkedPerformClick();
        ShadowLooper.idleMainLooper();
    }
}
