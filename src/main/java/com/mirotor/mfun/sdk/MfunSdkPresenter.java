/*
 * Fans SDK events out to host callbacks on the main thread. The class implements MfunCallback
 * itself: each incoming event becomes a Message on a main-looper Handler. Login and pay results
 * are packed as a boolean, a delimiter and a value, and the handler unpacks them and calls every
 * registered callback. The callback list is guarded by the MfunSdk.class lock, which MfunSdk's
 * float view setup also uses, and dispatch works on a copy taken under that lock. A single lazily
 * created instance is shared.
 */
package com.mirotor.mfun.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quadara.mfun.proto.mining.Mining;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;

import java.util.ArrayList;
import java.util.List;

public class MfunSdkPresenter implements MfunCallback {
    public final int TYPE_LOGIN = 0;
    public final int TYPE_PAY = 1;
    public final int TYPE_NEW_TOKEN = 2;
    public final int TYPE_WALLET_SUCCESS = 3;

    /**
     * Separates the boolean from the value in message strings; for example, a login with uid 42
     * becomes true__mfun__42.
     */
    private final String mDelimiter = "__mfun__";
    private static volatile MfunSdkPresenter mInstanll;
    private List<MfunCallback> mCallbacks = new ArrayList<>();

    private Handler mHandler;

    private MfunSdkPresenter() {
        // Bound to the main looper, so callbacks run on the UI thread whatever thread reported the
        // event.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                List<MfunCallback> callbacks;
                synchronized (MfunSdk.class) {
                    // Copied under the lock so that callbacks can add or remove callbacks during
                    // dispatch without changing this loop.
                    callbacks = new ArrayList<>(mCallbacks);
                }
                switch (msg.what) {
                    case TYPE_LOGIN: {
                        String []oriStr;
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            // Split without a limit; true__mfun__42 yields true and 42, which are
                            // parsed back into the boolean and the uid.
                            oriStr = msg.obj.toString().split(mDelimiter);
                            callbacks.get(i).onLoginResult(Boolean.parseBoolean(oriStr[0]),Long.parseLong(oriStr[1]));
                        }

                        // After every callback has seen the login, server parameters are fetched
                        // off the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ConfigPresenter.get().getServerPara();
                            }
                        }).start();
                    }
                    break;
                    case TYPE_PAY: {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            // Limit -1 keeps trailing empty strings: false__mfun__ gives false and
                            // an empty order id, whereas the default split would drop the empty
                            // part and leave strs[1] out of range.
                            String []strs = msg.obj.toString().split(mDelimiter, -1);
                            callbacks.get(i).onPayResult(Boolean.parseBoolean(strs[0]),strs[1]);
                        }
                    }
                    break;
                    case TYPE_NEW_TOKEN: {
                        int size = callbacks.size();
                        for (int i = 0; i < size; i++) {
                            callbacks.get(i).onNewToken();
                        }
                    }
                    break;
                    case TYPE_WALLET_SUCCESS:
                        int size = callbacks.size();
                        // Unboxed from the Boolean set in walletCreateSuccess.
                        boolean isSuccess = (Boolean) msg.obj;
                        for (int i = 0; i < size; i++) {
                            callbacks.get(i).walletCreateSuccess(isSuccess);
                        }
                        break;
                }
            }
        };
    }

    /**
     * Double-checked locking on a volatile field, so the instance is created once even when first
     * calls happen concurrently.
     */
    public static MfunSdkPresenter getInstanll() {
        if (mInstanll == null)
            synchronized (MfunSdkPresenter.class) {
                if (mInstanll == null)
                    mInstanll = new MfunSdkPresenter();
            }
        return mInstanll;
    }

    public void addCallback(MfunCallback callback) {
        synchronized (MfunSdk.class) {
            mCallbacks.add(callback);

            // tokens already loaded: tell the new callback right away
            List<Mining.MiningCoins> coins = WalletPresenter.getInstance().getCoins();
            // This call runs on the caller's thread while the lock is held, not through the
            // handler.
            if (coins != null && coins.size() > 0)
                callback.onNewToken();
        }
    }

    public void removeCallback(MfunCallback callback) {
        synchronized (MfunSdk.class) {
            // Removes one matching entry, so a callback that was added twice stays registered
            // once.
            if (mCallbacks.contains(callback))
                mCallbacks.remove(callback);
        }
    }

    @Override
    public void onLoginResult(boolean isSuccess, long uid) {
        // Only successful logins are posted; a failed login reaches no callback.
        if (isSuccess) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(isSuccess).append(mDelimiter).append(uid);
            Message message = new Message();
            message.what = TYPE_LOGIN;
            message.obj = buffer.toString();
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void walletCreateSuccess(boolean isSuccess) {
        Message message = new Message();
        message.what = TYPE_WALLET_SUCCESS;
        message.obj = isSuccess;
        mHandler.sendMessage(message);
    }

    @Override
    public void onPayResult(boolean isSuccess, String orderid) {
        StringBuffer buffer = new StringBuffer();
        // A null order id is appended as the text null and reaches callbacks in that form.
        buffer.append(isSuccess).append(mDelimiter).append(orderid);
        Message message = new Message();
        message.what = TYPE_PAY;
        message.obj = buffer.toString();
        mHandler.sendMessage(message);
    }

    @Override
    public void onNewToken() {
        mHandler.sendEmptyMessage(TYPE_NEW_TOKEN);
    }
}
