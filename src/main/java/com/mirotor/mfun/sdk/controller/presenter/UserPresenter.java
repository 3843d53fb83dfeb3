/*
 * Keeps the signed-in user's login response in a process-wide singleton. init restores it from
 * local storage, and the login and logout paths replace or clear it. Each network method hands its
 * request to ServerManager with an Observer whose callbacks turn the reply into a UserResultEvent
 * tagged with one of the EVENT_ codes. A successful reply from password, Facebook, verify-code or
 * automatic registration funnels into the private login method, which stores the response, saves
 * its bytes and sends a heartbeat. init must run before any reply arrives, because every error
 * callback reads strings through the saved context.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import com.quadara.mfun.proto.sms.Sms;
import com.quadara.mfun.proto.user.User;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mirotor.mfun.sdk.ActivityLifecycleCallback;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.result.UserResultEvent;
import com.mirotor.mfun.sdk.helper.StellarHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.activity.BaseActivity;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;
import com.mirotor.mfun.sdk.utils.NotificationUtils;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;

public class UserPresenter {

    /**
     * Created lazily by getInstance; the constructor is private, so there is no other way to make
     * one.
     */
    public static UserPresenter mInstance;
    /**
     * Codes that tag each UserResultEvent. The registration flows post failures under
     * EVENT_REGISTER, but their success goes through login and is posted under EVENT_LOGIN.
     */
    public static final int EVENT_REQUEST_SMS = 1;
    public static final int EVENT_REGISTER = 2;
    public static final int EVENT_LOGIN = 3;
    public static final int EVENT_LOGOUT = 4;

    /**
     * Application context saved by init; it stays null until init has run.
     */
    private Context mContext;
    /**
     * Id from the latest verify-code reply, sent back with the code in loginByVerifyCode; it stays
     * 0 until requestVerifyCode gets a reply.
     */
    private int mSmsId;
    /**
     * Current session: non-null means signed in, which is all isLogin checks.
     */
    private User.LoginResp mLoginResp;

    /**
     * Reads the login bytes saved under "server_param2", which login writes. If they parse, the
     * session is restored and crash reports are tagged with the uid. On missing or unparsable
     * bytes the session is left unchanged and the parse error is only printed.
     */
    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by the singleton.
        mContext = context.getApplicationContext();
        byte[] data = DataUtils.get("server_param2", byte[].class);
        if (null != data) {
            try {
                mLoginResp = User.LoginResp.parseFrom(data);
                if (null != mLoginResp) {
                    CrashReport.setUserId(mLoginResp.getUid() + "");
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns on cookie acceptance in the WebView CookieManager when the single instance is created.
     */
    private UserPresenter() {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * The unlocked check skips the lock once the instance exists, and the second check inside the
     * lock stops two waiting threads from each creating one.
     */
    public static UserPresenter getInstance() {
        if (null == mInstance) {
            synchronized (UserPresenter.class) {
                if (null == mInstance) {
                    mInstance = new UserPresenter();
                }
            }
        }
        return mInstance;
    }

    /**
     * 申请验证码
     *
     * @param countryCode countryCode
     * @param mobile      mobile number
     */
    public void requestVerifyCode(final String countryCode, final String mobile) {
        ServerManager.sendSms(countryCode, mobile, 0,
                new Observer<Sms.SmsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UserResultEvent.build().postError(EVENT_REQUEST_SMS, mContext.getString(R.string.mfun_sms_request_error));
                    }

                    @Override
                    public void onNext(Sms.SmsResp smsResp) {
                        // The id is saved before the code is checked, so even a rejected request
                        // replaces the id that loginByVerifyCode will send.
                        mSmsId = smsResp.getSmsId();
                        // Code 0 counts as success; any other code posts the server's reason text
                        // as the error.
                        if (smsResp.getCode() == 0) {
                            UserResultEvent.build().postSuccess(EVENT_REQUEST_SMS, null);
                        } else {
                            UserResultEvent.build().postError(EVENT_REQUEST_SMS, smsResp.getReason());
                        }
                    }
                });
    }

    /**
     * Looks only at the in-memory session, so before init restores saved data this reports false
     * even when a login was stored.
     */
    public boolean isLogin() {
        return mLoginResp != null;
    }

    /**
     * Shared success path: it keeps the response, tags crash reports with the uid, saves the bytes
     * for init to restore, posts EVENT_LOGIN, then asks MfunPresenter to send a heartbeat.
     */
    private void login(User.LoginResp loginResp) {
        mLoginResp = loginResp;
        CrashReport.setUserId(mLoginResp.getUid() + "");
        DataUtils.put("server_param2", loginResp.toByteArray());
        UserResultEvent.build().postSuccess(EVENT_LOGIN, null);
        MfunPresenter.getInstance().sendHB();
    }

    /**
     * Drops the session; resets the saved login bytes, address, notice times, trust flags and
     * trust password; and clears StellarHelper state. It returns true in every case.
     */
    public boolean logout() {
        mLoginResp = null;
        DataUtils.put("server_param2", null);
        DataUtils.put("KEY_ADDRESS", null);
        DataUtils.putInt("main_notice_time", 0);
        DataUtils.putInt("last_main_notice_time", 0);
        DataUtils.putInt("last_notice_time", 0);
        DataUtils.putBoolean("TRUST_LINE", false);
        DataUtils.putBoolean("CENTER_TOKEN", false);
        DataUtils.put(MfunContacts.KEY_TRUST_PSW, null);
        StellarHelper.getInstance().clear();

        // The login screen opens only when the top activity is a BaseActivity. Otherwise no screen
        // starts, but the logout event is still posted.
        Activity activity = ActivityLifecycleCallback.getInstance().getTopActivity();
        if (activity instanceof BaseActivity) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
        // This postSuccess takes only the event code, unlike the login path, which passes null as
        // a second argument.
        UserResultEvent.build().postSuccess(EVENT_LOGOUT);
        return true;
    }

    public User.LoginResp getLoginResp() {
        return mLoginResp;
    }

    /**
     * 用户使用手机加密码登录
     *
     * @param countryCode countryCode
     * @param account     mobile number
     * @param password    password
     */
    public void loginByPassword(final String countryCode, final String account, String password) {
        ServerManager.login(countryCode, account, password,
                new Observer<User.LoginResp>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure gets the generic password-login message rather than
                        // any server reason.
                        UserResultEvent.build().postError(EVENT_LOGIN, mContext.getString(R.string.mfun_password_login_error));
                    }

                    @Override
                    public void onNext(User.LoginResp resp) {
                        UserResultEvent event = UserResultEvent.build();
                        if (null == resp) {
                            event.postError(EVENT_LOGIN, mContext.getString(R.string.mfun_password_login_error));
                        } else {
                            // Account, country and token are saved and the config reloaded before
                            // the code is checked, so a reply with a non-zero code still
                            // overwrites them.
                            DataUtils.put("mobile", account);
                            DataUtils.put("country", countryCode);
                            DataUtils.put("token", resp.getToken());
                            ConfigPresenter.get().init();
                            // Only code 0 signs in and requests FCM binding; other codes post the
                            // generic message, not the server's reason.
                            if (0 == resp.getCode()) {
                                login(resp);
                                NotificationUtils.getInstance().requestBindFcm();
                            } else {
                                event.postError(EVENT_LOGIN, mContext.getString(R.string.mfun_password_login_error));
                            }
                        }
                    }
                });
    }

    /**
     * Registers or signs in with a Facebook id and token. Unlike the phone flows, the mobile and
     * country it saves come from the reply, not from the caller.
     */
    public void loginByFacebook(String uuid, String token, String username, String efm) {
        ServerManager.registerFacebook(uuid, token, username, efm,
                new Observer<User.RegisterForgetPasswdResp>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UserResultEvent.build().postError(EVENT_REGISTER, mContext.getString(R.string.mfun_sms_login_error));
                    }

                    @Override
                    public void onNext(User.RegisterForgetPasswdResp resp) {
                        UserResultEvent event = UserResultEvent.build();
                        if (null == resp) {
                            event.postError(EVENT_REGISTER, mContext.getString(R.string.mfun_sms_login_error));
                        } else {
                            DataUtils.put("mobile", resp.getMobile());
                            DataUtils.put("country", resp.getCountryCode());
                            DataUtils.put("token", resp.getToken());
                            ConfigPresenter.get().init();
                            if (0 == resp.getCode()) {
                                try {
                                    // The register reply is serialized and the bytes are parsed as
                                    // a LoginResp. Protobuf matches fields by tag number, so
                                    // fields with the same numbers carry over. A parse failure
                                    // posts the server's reason instead.
                                    login(User.LoginResp.parseFrom(resp.toByteString()));
                                    NotificationUtils.getInstance().requestBindFcm();
                                } catch (InvalidProtocolBufferException e) {
                                    event.postError(EVENT_REGISTER, resp.getReason());
                                }
                            } else {
                                event.postError(EVENT_REGISTER, resp.getReason());
                            }
                        }
                    }
                });
    }

    /**
     * 用户使用手机加验证码来注册
     *
     * @param countryCode countryCode
     * @param account     mobile number
     * @param code        verify code
     * @param uid         invite code
     */
    public void loginByVerifyCode(final String countryCode, final String account, String code, String password,
                                  String uid, String efm) {
        // The code is parsed before any request is sent, so a non-numeric code throws
        // NumberFormatException here and no event is posted.
        int c = Integer.valueOf(code);
        // Sends the id from the last requestVerifyCode reply together with this code, so
        // requestVerifyCode must have answered first for the pair to match.
        ServerManager.registerForgetPasswd(countryCode, account, password, mSmsId, c, uid, efm,
                new Observer<User.RegisterForgetPasswdResp>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UserResultEvent.build().postError(EVENT_REGISTER, mContext.getString(R.string.mfun_sms_login_error));
                    }

                    @Override
                    public void onNext(User.RegisterForgetPasswdResp resp) {
                        UserResultEvent event = UserResultEvent.build();
                        if (null == resp) {
                            event.postError(EVENT_REGISTER, mContext.getString(R.string.mfun_sms_login_error));
                        } else {
                            // Same order as the password flow: the stored fields and the config
                            // reload come before the code check.
                            DataUtils.put("mobile", account);
                            DataUtils.put("country", countryCode);
                            DataUtils.put("token", resp.getToken());
                            ConfigPresenter.get().init();
                            if (0 == resp.getCode()) {
                                try {
                                    login(User.LoginResp.parseFrom(resp.toByteString()));
                                    NotificationUtils.getInstance().requestBindFcm();
                                } catch (InvalidProtocolBufferException e) {
                                    event.postError(EVENT_REGISTER, resp.getReason());
                                }
                            } else {
                                event.postError(EVENT_REGISTER, resp.getReason());
                            }
                        }
                    }
                });
    }

    /**
     * 自动注册
     *
     * @param cc         countryCode
     * @param account    mobile number
     * @param password   password
     * @param inviteCode invite code
     */
    public void autoRegister(final String cc, final String account, String password, String inviteCode) {
        // Registers without a verify code: the sms id and code are both 0 and the last string is
        // empty. The reply is handled the same way as in loginByVerifyCode.
        ServerManager.registerForgetPasswd(cc, account, password, 0, 0, inviteCode, "",
                new Observer<User.RegisterForgetPasswdResp>() {

                    @Override
                    public void onError(Throwable e) {
                        UserResultEvent.build().postError(EVENT_REGISTER, mContext.getString(R.string.mfun_sms_login_error));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(User.RegisterForgetPasswdResp resp) {
                        UserResultEvent event = UserResultEvent.build();
                        if (null == resp) {
                            event.postError(EVENT_REGISTER, mContext.getString(R.string.mfun_sms_login_error));
                        } else {
                            DataUtils.put("mobile", account);
                            DataUtils.put("country", cc);
                            DataUtils.put("token", resp.getToken());
                            ConfigPresenter.get().init();
                            if (0 == resp.getCode()) {
                                try {
                                    login(User.LoginResp.parseFrom(resp.toByteString()));
                                    NotificationUtils.getInstance().requestBindFcm();
                                } catch (InvalidProtocolBufferException e) {
                                    event.postError(EVENT_REGISTER, resp.getReason());
                                }
                            } else {
                                event.postError(EVENT_REGISTER, resp.getReason());
                            }
                        }
                    }
                });
    }

}
