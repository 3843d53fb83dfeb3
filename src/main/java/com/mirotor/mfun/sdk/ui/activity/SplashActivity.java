/*
 * Presents the entry screen with login, register and info actions, and drives the sign-in flow.
 * Login opens the login screen directly in mode 0. Register first runs Account Kit phone
 * verification and, if that yields a token, opens the login screen in mode 1 with the token. A
 * successful login result closes this screen. While started, the screen listens on the event bus
 * for a sticky update event and shows an update dialog when one arrives.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.result.UpdateAppEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.dialog.UpdateVersionDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {

    @BindView(R2.id.txt_title)
    ImageView txtTitle;
    @BindView(R2.id.txt_hint)
    TextView txtHint;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.btn_login)
    TextView btnLogin;
    @BindView(R2.id.btn_regist)
    TextView btnRegist;
    /**
     * Separate codes let onActivityResult tell the phone-verification result (1000) apart from the
     * login-screen result (1001).
     */
    private final int FAK_REQUEST_CODE = 1000;
    private final int LOGIN_REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_splash);
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.btn_login, R2.id.btn_regist, R2.id.txt_hint})
    public void onViewClicked(View view) {
        if (view == btnLogin) {
            ActivityStartManager.startLoginScreen(this, 0, null, LOGIN_REQUEST_CODE);
        } else if (view == btnRegist) {
            phoneLogin();
        } else if (view == txtHint) {
            WebActivity.startWeb(this, "https://home.wallet-app.example");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to while the screen
        // is visible. A sticky event posted while stopped is delivered at the next registration.
        MEventBusHelper.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MEventBusHelper.unRegister(this);
    }

    public void phoneLogin() {
        final Intent intent = new Intent(SplashActivity.this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);

        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, FAK_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FAK_REQUEST_CODE) {
            // Reads the result parcel under Account Kit's result key. Errors and cancellations are
            // only logged, and the user stays on this screen.
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            if (loginResult.getError() != null) {
                Log.i("SplashLogin", "facebook error : " + loginResult.getError().getDetailErrorCode());
            } else if (loginResult.wasCancelled()) {
                Log.i("SplashLogin", "facebook wasCancelled : ");
            } else {
                // Uses the access token when one is present and falls back to the authorization
                // code otherwise; an empty value shows a toast instead.
                String token = (loginResult.getAccessToken() != null) ? loginResult
                        .getAccessToken().getToken() : loginResult
                        .getAuthorizationCode();
                if (!TextUtils.isEmpty(token)) {
                    ActivityStartManager.startLoginScreen(this, 1, token, LOGIN_REQUEST_CODE);
                } else {
                    Toast.makeText(this, "phone check eroor", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == LOGIN_REQUEST_CODE) {
            // Any result other than RESULT_OK leaves the splash visible so the user can try again.
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAppEvent event) {
        // Removing the sticky event first keeps the dialog from reappearing each time onStart
        // registers again.
        MEventBusHelper.removeStickyEvent(event);
        UpdateVersionDialog dialog = new UpdateVersionDialog();
        dialog.show(getSupportFragmentManager(), null);
    }
}
