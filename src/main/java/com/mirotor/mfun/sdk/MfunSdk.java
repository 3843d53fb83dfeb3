/*
 * Static entry point a host app uses to start the SDK and its screens. init must run first, with
 * the Application: it records the context and environment, prepares storage and server access,
 * initializes the presenters, and registers activity lifecycle tracking and crash reporting. Login
 * and payment calls check UserPresenter's login state to choose between reporting straight back
 * and launching a screen. Results reach host code through callbacks held by MfunSdkPresenter. One
 * floating button lives in static fields between registerFloatView and unRegister.
 */
package com.mirotor.mfun.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.GoogleAdsPresenter;
import com.mirotor.mfun.sdk.controller.presenter.MfunPresenter;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.greendao.GreenDaoHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;
import com.mirotor.mfun.sdk.ui.activity.MfunPayInfoActivity;
import com.mirotor.mfun.sdk.ui.activity.PayConfirmActivity;
import com.mirotor.mfun.sdk.ui.view.FloatView;
import com.mirotor.mfun.sdk.utils.NotificationUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class MfunSdk {

    /**
     * Guards init so that repeated calls do nothing; it is only ever set to true, never cleared.
     */
    private static boolean isInit = false;

    /**
     * Holds the environment passed to init; before init it is 0, which equals
     * ENVIRONMENT_PRODUCTION.
     */
    private static int DEFULT_ENVIRONMENT;

    public static final int ENVIRONMENT_PRODUCTION = 0;
    public static final int ENVIRONMENT_STAGING = 1;

    private static Application mApplicaion;

    /**
     * @param environment {@link #ENVIRONMENT_PRODUCTION} or {@link #ENVIRONMENT_STAGING}
     */
    public static void init(Application context, int environment) {
        Log.i("dai", "init : " + environment);
        // The log above runs on every call, but a second init returns here, so its context and
        // environment are ignored.
        if (isInit) return;

        isInit = true;
        mApplicaion = context;
        DEFULT_ENVIRONMENT = environment;

        GreenDaoHelper.initHelper(context);
        DataUtils.setContext(context);
        ServerManager.setApplication(context);

        ConfigPresenter.get().init();
        MfunPresenter.getInstance().init(context);
        UserPresenter.getInstance().init(context);

        FunctionPresenter.getInstance().init(context);

        // One shared callback instance observes every activity of the host app from this point on.
        context.registerActivityLifecycleCallbacks(ActivityLifecycleCallback.getInstance());

        GoogleAdsPresenter.getInstance().initBroadCast(context);
        WalletPresenter.getInstance().init(context);

        CrashReport.initCrashReport(context,"YOUR_BUGLY_APP_ID",false);
    }

    public static int getDefultEnvironment() {
        return DEFULT_ENVIRONMENT;
    }

    public static Context getApplication() {
        return mApplicaion;
    }

    public static void addCallback(MfunCallback callback) {
        MfunSdkPresenter.getInstanll().addCallback(callback);
    }

    public static void removeCallback(MfunCallback callback) {
        MfunSdkPresenter.getInstanll().removeCallback(callback);
    }

    public static void start(Activity context) {
        ActivityStartManager.startMainScreen(context, false);
    }

    public static void startLogin(Context context) {
        // When already logged in, success and the stored uid go through MfunSdkPresenter, which
        // posts them to the registered callbacks on the main thread, and no screen opens.
        if (UserPresenter.getInstance().isLogin()) {
            MfunSdkPresenter.getInstanll().onLoginResult(true, UserPresenter.getInstance().getLoginResp().getUid());
            return;
        }

        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void startPay(Activity activity, String orderId, String orderName, String payee, String price, String currencyCode) {
        MfunPayInfoActivity.OrderMessage message = new MfunPayInfoActivity.OrderMessage();
        message.setCurrencyCode(currencyCode);
        message.setOrderId(orderId);
        message.setPrice(price);
        message.setPayee(payee);
        message.setOrderName(orderName);
        // Order type 0 marks an ordinary payment; paymentToken builds the same message with type
        // 1.
        message.setOrderType(0);

        // The info screen needs both a login and a non-empty Stellar address; if either is
        // missing, the confirm screen opens instead.
        if (UserPresenter.getInstance().isLogin()
                && !TextUtils.isEmpty(StellarPresenter.getInstance().getAddress()))
            MfunPayInfoActivity.startPayinfo(activity, message);
        else PayConfirmActivity.startPayConfirmActivity(activity, message);
    }

    public static void bindFCMToken(String token) {
        DataUtils.put("key_fcm_token", token);
        NotificationUtils.getInstance().requestBindFcm();
    }

    public static void paymentToken(Activity activity, String orderId, String orderName, String payee, String price, String currencyCode) {
        MfunPayInfoActivity.OrderMessage message = new MfunPayInfoActivity.OrderMessage();
        message.setCurrencyCode(currencyCode);
        message.setOrderId(orderId);
        message.setPrice(price);
        message.setPayee(payee);
        message.setOrderName(orderName);
        // Same routing as startPay; only the order type differs.
        message.setOrderType(1);

        if (UserPresenter.getInstance().isLogin()
                && !TextUtils.isEmpty(StellarPresenter.getInstance().getAddress()))
            MfunPayInfoActivity.startPayinfo(activity, message);
        else PayConfirmActivity.startPayConfirmActivity(activity, message);
    }

    /**
     * Only one floating button and its owning activity exist at a time; both stay set until
     * unRegister.
     */
    private static FloatView mFunFloat;
    private static Activity mActivity;

    public static void registerFloatView(final Activity activity) {

        // Double-checked on MfunSdk.class, the same lock MfunSdkPresenter uses for its callback
        // list. Only the first caller's activity is kept, and later calls do nothing until
        // unRegister clears mFunFloat.
        if (mFunFloat == null) {
            synchronized (MfunSdk.class) {
                if (mFunFloat == null) {
                    mActivity = activity;
                    // The icon must be a bitmap drawable for this cast to work; its pixel width
                    // becomes the size passed to FloatView.
                    BitmapDrawable drawable = (BitmapDrawable) activity.getResources().getDrawable(R.mipmap.icon_login);
                    int size = drawable.getBitmap().getWidth();
                    mFunFloat = new FloatView(activity, R.mipmap.icon_login, 0, size, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the stored activity, which unRegister sets to null.
                            ActivityStartManager.startHomeScreen(mActivity);
                        }
                    });
                }
            }

        }
    }

    public static void updateFolatView(boolean isLogin) {
        // Acts only on logout, where it resets the icon; an argument of true changes nothing.
        if (mFunFloat != null && !isLogin) {
            mFunFloat.setImageResource(R.mipmap.icon_login);
        }
    }

    /**
     * Destroys the button and clears both references, so the next registerFloatView call builds a
     * new one.
     */
    public static void unRegister() {
        if (mFunFloat != null) {
            mFunFloat.onDestroy();
            mFunFloat = null;
        }
        mActivity = null;
    }
}
