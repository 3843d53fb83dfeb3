/*
 * Drives the SDK's sign-in screen in two modes: phone-and-password login, and a set-password form
 * that creates the account through Facebook-token login once an Account Kit phone check returns a
 * token. onCreate picks the mode from saved state or the launch intent, binds views, installs one
 * TextWatcher that gates the next button, and calls updateUI to reshape the shared layout. Clicks
 * call UserPresenter, whose outcomes arrive later as UserResultEvent on the main thread through
 * the event bus. onEvent then hides the loading overlay, starts the resend countdown, or finishes
 * the screen. The fields mUiType, mCountryCode, mPhoneMatch and facebookToken are shared by these
 * paths and are saved and restored across recreation.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.UserResultEvent;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BasePermissionActivity to ask for the permissions listed by getRequestPermission;
 * permissionOk does nothing here.
 */
public class LoginActivity extends BasePermissionActivity {
    public static final String RESULT_UID = "result_uid";
    /**
     * Mode values stored in mUiType and read from the intent extra "type"; TYPE_PWD also expects a
     * "token" extra.
     */
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_PWD = 1;
    /**
     * Request code for the Account Kit phone check, told apart from the country picker's 100 in
     * onActivityResult.
     */
    private final int FAK_REQUEST_CODE = 1001;
    @BindView(R2.id.btnBack)
    ImageView btnBack; //回退按钮
    @BindView(R2.id.btnNext)
    TextView btnNext;
    @BindView(R2.id.edit_name)
    EditText editName; //用户名
    @BindView(R2.id.edit_phone_number)
    EditText editPhone; // 手机号码输入
    @BindView(R2.id.edit_pwd)
    EditText editPwd; // 密码输入
    @BindView(R2.id.edit_refer_code)
    EditText editReferCode;
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.titleLine)
    View titleLine;
    @BindView(R2.id.tv_phone_number_title)
    TextView tvPhoneNumberTilte;
    @BindView(R2.id.parentLy)
    RelativeLayout parentLy;
    @BindView(R2.id.btn_verification)
    TextView btnVerification;
    @BindView(R2.id.tv_password_title)
    TextView tvPassWordTilte;
    @BindView(R2.id.btn_choose_country)
    TextView btnChooseCountry;
    @BindView(R2.id.btn_create)
    TextView btnCreate;
    @BindView(R2.id.containerSelectCountry)
    View containerSelectCountry;
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.view_or)
    View viewOr;
    @BindView(R2.id.selectPrivate)
    CheckBox selectPrivate;
    @BindView(R2.id.textPrivate)
    TextView textPrivate;
    @BindView(R2.id.containerPrivate)
    View containerPrivate;

    @BindView(R2.id.lineUserName)
    View lineUserName;
    @BindView(R2.id.lineReferCode)
    View lineReferCode;
    /**
     * Country code sent with login and verification requests; it is replaced by the country picker
     * result and saved across recreation.
     */
    private String mCountryCode = "+62"; //用于申请验证码的国家代码
    private String mPhone; //手机号码
    /**
     * Seconds left before the verification button is re-enabled; onEvent sets it to 60 and
     * mRunnable decrements it.
     */
    private int mVerificationTime; //验证码发送后的倒计时
    /**
     * Default phone rule used by isAccValid until the country picker supplies its own. For
     * example, 8123456789 matches as an 8 followed by nine digits.
     */
    private String mPhoneMatch = "^((8[0-9]{8,14})|(8[0]{10}[0-9]{4}))$"; //验证手机号规则
    private UserPresenter mUserPresenter;
    /**
     * Minimum phone length for enabling login; it stays 0 until a country is picked, so before
     * that only an empty field blocks the button.
     */
    private int mPhoneMin;
    private boolean isSendVerification;
    /**
     * Account Kit token or authorization code, passed to loginByFacebook in TYPE_PWD mode.
     */
    private String facebookToken;
    private int mUiType;
    /**
     * Only read in this class; at its default 0 the TYPE_PWD form shows the name field and submits
     * via loginByFacebook.
     */
    private int mVerificationType;
    /**
     * True while the viewBg overlay is shown; onBackPressed ignores back presses during that time.
     */
    private boolean isLoading;
    /**
     * Created with the looper of the constructing thread, so mRunnable's view updates run on that
     * thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Countdown tick that reposts itself every second until mVerificationTime reaches 0, then
     * re-enables the button as resend. Starting at 60, the first tick is posted at once and shows
     * 59 S, and the button comes back about 59 seconds later.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mVerificationTime--;
            if (mVerificationTime <= 0) {
                btnVerification.setEnabled(true);
                btnVerification.setText(R.string.mfun_resend);
            } else {
                mHandler.postDelayed(this, 1000);
                btnVerification.setText(mVerificationTime + " S");
            }
        }
    };

    /**
     * Single handler for all bound clicks; the keyboard is hidden first for each one. The create
     * button starts the Account Kit flow and returns before the other branches run.
     */
    @OnClick({R2.id.parentLy, R2.id.btn_verification, R2.id.btnBack, R2.id.btnNext, R2.id.btn_create, R2.id.containerSelectCountry, R2.id.view_bg, R2.id.textPrivate})
    protected void onClick(View v) {
        KeyboardUtil.hide(this);
        if (v == btnCreate) {
            phoneLogin();
            return;
        }
        if (v == btnBack) {
            finish();
        } else if (v == btnVerification) {
            String phone = editPhone.getText().toString().trim();
            // A code is requested only when the trimmed number matches mPhoneMatch for the current
            // country.
            if (!TextUtils.isEmpty(phone) && isAccValid(phone)) {
                showLoading();
                mUserPresenter.requestVerifyCode(mCountryCode, phone);
            } else {
                Toast.makeText(this, R.string.mfun_phone_format_invalid, Toast.LENGTH_SHORT).show();
            }
        } else if (v == btnNext) {
            switch (mUiType) {
                case TYPE_LOGIN:
                    // The agreement checkbox must be ticked before any login attempt.
                    if (!selectPrivate.isChecked()) {
                        Toast.makeText(this, R.string.mfun_select_agreement, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    editPwd.setClickable(true);
                    String phone = editPhone.getText().toString().trim();
                    String pwd = editPwd.getText().toString();
                    // The password must be at least 8 characters. Unlike the phone number, it is
                    // not trimmed.
                    if (TextUtils.isEmpty(pwd) || pwd.length() < 8) {
                        Toast.makeText(this, R.string.mfun_password_edit_hint, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (TextUtils.isEmpty(phone) || !isAccValid(phone)) {
                        Toast.makeText(this, R.string.mfun_phone_format_invalid, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The overlay stays up until onEvent reports the result.
                    mUserPresenter.loginByPassword(mCountryCode, phone, pwd);
                    showLoading();
                    break;
                case TYPE_PWD:
                    editPwd.setClickable(true);
                    if (mVerificationType == 0) {
                        // In this mode editPhone holds the new password and editPwd its
                        // confirmation, as set up by updateUI.
                        String phone1 = editPhone.getText().toString().trim();
                        String pwd1 = editPwd.getText().toString().trim();
                        String name = editName.getText().toString().trim();
                        String referCode = editReferCode.getText().toString().trim();
                        if (TextUtils.isEmpty(phone1) || TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(name)) {
                            Toast.makeText(this, getString(R.string.mfun_check_input), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both entries must match exactly after trimming, and then be at least 8
                        // characters long.
                        if (!phone1.equals(pwd1)) {
                            Toast.makeText(this, getString(R.string.mfun_inconsistent_password), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (phone1.length() < 8) {
                            Toast.makeText(this, getString(R.string.mfun_password_no_less_8), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showLoading();
                        // Creates the account from the Account Kit token, the password, the user
                        // name and a referral code that may be empty.
                        mUserPresenter.loginByFacebook(facebookToken, phone1, name, referCode);
                        return;
                    }
                    break;
            }

        } else if (v == containerSelectCountry) {
            // Request code 100 routes the picker's answer to the country branch of
            // onActivityResult.
            ActivityStartManager.startSelectCountry(this, mCountryCode, 100);
        } else if (v == textPrivate) {
            WebActivity.startWeb(this, "https://home.example/tnc/");
        }
    }

    /**
     * The keys written here must match those read back in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("phone_number", mPhone);
        outState.putString("phone_country_code", mCountryCode);
        outState.putInt("phone_min_length", mPhoneMin);
        outState.putString("phone_match", mPhoneMatch);
        outState.putInt("type", mUiType);
        outState.putString("token", facebookToken);
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens Account Kit's phone login and asks for a token response; the outcome returns to
     * onActivityResult under FAK_REQUEST_CODE.
     */
    public void phoneLogin() {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        startActivityForResult(intent, FAK_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent, so a recreated screen keeps its mode,
        // country, phone rule and token.
        if (savedInstanceState != null) {
            mPhone = savedInstanceState.getString("phone_number");
            mCountryCode = savedInstanceState.getString("phone_country_code");
            mPhoneMin = savedInstanceState.getInt("phone_min_length");
            mPhoneMatch = savedInstanceState.getString("phone_match");
            mUiType = savedInstanceState.getInt("type");
            facebookToken = savedInstanceState.getString("token");
        } else if (getIntent() != null) {
            mUiType = getIntent().getIntExtra("type", TYPE_LOGIN);
            // Only the set-password mode reads a token from the launching intent.
            if (mUiType == TYPE_PWD) {
                facebookToken = getIntent().getStringExtra("token");
            }
        } else {
            finish();
            return;
        }
        setContentView(R.layout.mfun_activity_login);
        ButterKnife.bind(this);
        mUserPresenter = UserPresenter.getInstance();
        // Shared by the phone, password and name fields; after every edit it recomputes whether
        // the next button is enabled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editPhone.getText().toString().trim();
                String pwd = editPwd.getText().toString().trim();
                String name;
                switch (mUiType) {
                    case TYPE_LOGIN:
                        // Login needs both fields non-empty and the trimmed phone at least
                        // mPhoneMin characters long; the regex is checked only on click.
                        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || phone.length() < mPhoneMin) {
                            if (btnNext.isEnabled()) {
                                btnNext.setEnabled(false);
                            }
                        } else {
                            if (!btnNext.isEnabled()) {
                                btnNext.setEnabled(true);
                            }
                        }
                        break;
                    case TYPE_PWD:
                        if (mVerificationType == 0) {
                            name = editName.getText().toString().trim();
                            // Set-password mode needs the password, confirmation and name all
                            // non-empty; lengths and equality are checked on click.
                            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(name)) {
                                if (btnNext.isEnabled()) {
                                    btnNext.setEnabled(false);
                                }
                            } else {
                                if (!btnNext.isEnabled()) {
                                    btnNext.setEnabled(true);
                                }
                            }
                        }
                        break;
                }
            }
        };
        editPhone.addTextChangedListener(watcher);
        editPwd.addTextChangedListener(watcher);
        editName.addTextChangedListener(watcher);
        btnBack.setImageResource(R.mipmap.ic_back_white);
        // Runs after binding because it touches views; in login mode it also clears the phone
        // field.
        updateUI(mUiType);
        // Registered last, so onEvent only receives events once the views exist; it is
        // unregistered in onDestroy.
        MEventBusHelper.register(this);
    }

    @Override
    public void onBackPressed() {
        if (isLoading) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MEventBusHelper.unRegister(this);
        mUserPresenter = null;
        // Pending countdown ticks are removed so mRunnable cannot touch views after destruction.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public String[] getRequestPermission() {
        // Converts the permission list into an array; a null list is returned as null.
        List<String> list = PermissionManager.getAllPermission(this);
        if (list != null) {
            String[] ss = new String[list.size()];
            ss = list.toArray(ss);
            return ss;
        }
        return null;
    }

    @Override
    public void permissionOk(Bundle bundle) {

    }

    /**
     * Resets shared state and reshapes the same layout for the given mode. The next button starts
     * disabled until the watcher enables it.
     */
    private void updateUI(int type) {
        mUiType = type;
        btnNext.setEnabled(false);
        txtTitle.setTextColor(getResources().getColor(R.color.mfun_white));
        titleLine.setVisibility(View.GONE);
        textPrivate.setText(Html.fromHtml("By signing up , you agree to the <font color='#00CD90'>User Service Agreement</font>"));
        hideLoading();
        switch (type) {
            case TYPE_LOGIN:
                editName.setVisibility(View.GONE);
                editReferCode.setVisibility(View.GONE);
                // Stops any running countdown so a stale tick cannot re-enable the verification
                // button.
                mHandler.removeCallbacks(mRunnable);
                isSendVerification = false;
                btnChooseCountry.setVisibility(View.VISIBLE);
                btnChooseCountry.setEnabled(true);
                btnVerification.setVisibility(View.GONE);
                lineUserName.setVisibility(View.GONE);
                lineReferCode.setVisibility(View.GONE);
                tvPassWordTilte.setVisibility(View.VISIBLE);
                btnCreate.setText(R.string.mfun_create_account1);
                btnCreate.setVisibility(View.VISIBLE);

                viewOr.setVisibility(View.VISIBLE);
                tvPhoneNumberTilte.setVisibility(View.VISIBLE);

                containerPrivate.setVisibility(View.VISIBLE);

                containerSelectCountry.setVisibility(View.VISIBLE);

                // Clearing the phone triggers the watcher, which keeps the next button disabled.
                editPhone.setText("");
                editPhone.setHint(R.string.mfun_phone_number_hint);
                editPwd.setHint(R.string.min_8_word);
                btnNext.setText(R.string.mfun_login);
                txtTitle.setText(R.string.mfun_login);
                tvPassWordTilte.setText(R.string.mfun_password);

                editPhone.setEnabled(true);
                editPwd.setEnabled(true);
                editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
                editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editPwd.setTypeface(Typeface.DEFAULT);
                editPhone.requestFocus();
                break;
            case TYPE_PWD:
                viewOr.setVisibility(View.GONE);
                containerPrivate.setVisibility(View.GONE);

                containerSelectCountry.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);

                tvPhoneNumberTilte.setVisibility(View.INVISIBLE);

                lineUserName.setVisibility(View.VISIBLE);
                lineReferCode.setVisibility(View.VISIBLE);
                tvPassWordTilte.setVisibility(View.INVISIBLE);
                mHandler.removeCallbacks(mRunnable);
                isSendVerification = false;
                btnNext.setEnabled(false);
                // Both fields are cleared because they change meaning from phone and password to
                // password and confirmation.
                editPhone.getText().clear();
                editPwd.getText().clear();
                editPhone.setEnabled(true);
                editPwd.setEnabled(true);
                // 此模式下手机号输入框用作密码输入，密码框用作确认密码
                editPhone.setHint(getString(R.string.mfun_password));
                editPwd.setHint(getString(R.string.mfun_confirm_password));
                // The password input type lets editPhone be used for the new password.
                editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editPwd.setTypeface(Typeface.DEFAULT);
                editPhone.setTypeface(Typeface.DEFAULT);
                btnVerification.setVisibility(View.GONE);
                if (mVerificationType == 0) {
                    editName.setVisibility(View.VISIBLE);
                } else {
                    editName.setVisibility(View.GONE);
                }
                editReferCode.setVisibility(View.VISIBLE);
                editPhone.setFocusable(true);
                editPhone.setFocusableInTouchMode(true);
                editPhone.requestFocus();
                // Keeps the soft keyboard shown so the new password can be typed right away.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Results from UserPresenter arrive here on the main thread, and the event type selects the
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserResultEvent event) {
        switch (event.getType()) {
            // Type 1: on success it locks the phone and country inputs and starts a 60-second
            // resend countdown; on failure it shows the message, if there is one.
            case 1:
                hideLoading();
                if (event.isSuccess()) {
                    editPhone.setEnabled(false);
                    btnChooseCountry.setEnabled(false);
                    btnVerification.setEnabled(false);
                    mVerificationTime = 60;
                    isSendVerification = true;
                    mHandler.post(mRunnable);
                    editPwd.setEnabled(true);
                } else {
                    if (event.getData() != null) {
                        Toast.makeText(this, event.getData().toString(), Toast.LENGTH_SHORT).show();
                        Log.e("requestVerify", "onRequestVerifyResponse: " + event.getData());
                    }
                }
                break;
            // Type 2: only failure is handled here; it drops the overlay and shows the error.
            case 2:
                if (event.isSuccess()) {
                } else {
                    hideLoading();
                    Toast.makeText(this, "error : " + event.getData().toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            // Type 3: on success it reports the uid, requests the wallet balance, opens the main
            // screen and closes this one with RESULT_OK. The overlay is left up because the
            // activity is finishing.
            case 3:
                if (event.isSuccess()) {
                    MfunSdkPresenter.getInstanll().onLoginResult(true, mUserPresenter.getLoginResp().getUid());
                    WalletPresenter.getInstance().requestBanlance(0);
                    ActivityStartManager.startMainScreen(this, true);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    hideLoading();
                    if (mUiType == TYPE_PWD) {
                        Toast.makeText(this, "error : " + event.getData().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "error : " + event.getData().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled or failed results from either child screen are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) { //选择国家
            // The picker supplies the code, phone rule and minimum length together, so later
            // validation follows the chosen country.
            mCountryCode = result.getStringExtra("country_code");
            mPhoneMatch = result.getStringExtra("phone_match");
            mPhoneMin = result.getIntExtra("phone_min_length", 0);
            if (mCountryCode != null && btnChooseCountry != null && editPhone != null) {
                btnChooseCountry.setText(mCountryCode);
                // Any phone number typed for the previous country is discarded.
                editPhone.setText("");
            }
        } else if (requestCode == FAK_REQUEST_CODE) {// 电话验证结果
            final AccountKitLoginResult loginResult = result.getParcelableExtra("account_kit_log_in_result");
            if (loginResult.getError() != null || loginResult.wasCancelled()) {
            } else {
                // An access token is preferred; the authorization code is used when Account Kit
                // returned no token.
                if (loginResult.getAccessToken() != null) {
                    facebookToken = loginResult.getAccessToken().getToken();
                } else {
                    facebookToken = loginResult.getAuthorizationCode();
                }
                if (!TextUtils.isEmpty(facebookToken)) {
                    // A non-empty value switches the screen to the set-password form.
                    updateUI(LoginActivity.TYPE_PWD);
                } else {
                    Toast.makeText(this, "phone check eroor", Toast.LENGTH_SHORT).show();
                }
            }
            // Only whether a token exists is logged, never its value.
            Log.i("LoginActivity", "facebook token received: " + !TextUtils.isEmpty(facebookToken));
        }

    }

    private boolean isAccValid(String acc) {
        if (TextUtils.isEmpty(acc)) {
            return false;
        }
        // The pattern is compiled on every call because mPhoneMatch can change after a country is
        // picked.
        Pattern pattern = Pattern.compile(mPhoneMatch);
        Matcher matcher = pattern.matcher(acc);
        // With the default rule's ^ and $ anchors, find() amounts to a whole-string match.
        return matcher.find();
    }

    public void showLoading() {
        // viewBg is null only before binding; in that case neither the view nor isLoading changes.
        if (viewBg != null) {
            viewBg.setVisibility(View.VISIBLE);
            isLoading = true;
        }
    }

    public void hideLoading() {
        if (viewBg != null) {
            viewBg.setVisibility(View.GONE);
            isLoading = false;
        }
    }
}
