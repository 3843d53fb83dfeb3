/*
 * Counts started activities in a static list and, while at least one is started, sends heartbeats
 * through WalletPresenter on a main-looper Handler. Message 1 sends a heartbeat and reschedules
 * itself after the configured interval in seconds. When the last activity stops, pending messages
 * are cleared and the foreground time since the last heartbeat is added up, so the next start
 * waits only for the rest of the interval.
 */
package com.mirotor.mfun.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.ui.activity.UpdateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：跟踪前台 Activity，在前台期间定时发送心跳
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks{

    private static ActivityLifecycleCallback mInstance = new ActivityLifecycleCallback();
    private static List<Activity> mActivity = new ArrayList<>();
    /**
     * Time of the last heartbeat or last return to foreground; 0 means no heartbeat has run yet,
     * so the first start sends one at once.
     */
    private long beginTimestamp = 0;
    /**
     * Foreground milliseconds accumulated since the last heartbeat, summed across background gaps;
     * each heartbeat resets it to 0.
     */
    private long lastContinuTimestamp = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==1) {
                int hbInterval = ConfigPresenter.get().getDefaultHBInterval();
                beginTimestamp = System.currentTimeMillis();
                WalletPresenter.getInstance().sendHB();
                lastContinuTimestamp = 0;
                if(hbInterval<=0){
                    hbInterval = 60;
                }
                // The interval is in seconds; a value of 0 or less falls back to 60, giving a
                // 60000 ms delay.
                mHandler.sendEmptyMessageDelayed(1,hbInterval*1000);
            }

        }
    };

    public static ActivityLifecycleCallback getInstance() {
        return mInstance;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        if(mActivity.size()==0){
           long hbInterval = ConfigPresenter.get().getDefaultHBInterval()*1000;
           if(beginTimestamp == 0){
               mHandler.sendEmptyMessage(1);
           }else{
               // With a 60 s interval, 20 s of foreground before going to background leaves
               // lastContinuTimestamp at 20000, so the heartbeat comes 40000 ms after return.
               mHandler.sendEmptyMessageDelayed(1,(hbInterval-lastContinuTimestamp));
           }
           beginTimestamp = System.currentTimeMillis();
        }
        mActivity.add(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        mActivity.remove(activity);
        if(mActivity.size()==0){
            // A null token removes every pending message, which stops the heartbeat cycle.
            mHandler.removeCallbacksAndMessages(null);
            lastContinuTimestamp += System.currentTimeMillis() - beginTimestamp;
        }
    }

    /**
     * Returns the most recently started activity that has not stopped yet, or null when none is
     * started.
     */
    public Activity getTopActivity(){
        if(mActivity.size()>0)
            return mActivity.get(mActivity.size()-1);
        else
            return null;
    }

    public static void startMustUpdate(){
        if(mActivity!=null&&mActivity.size()>0) {
            Activity activity = mActivity.get(mActivity.size() - 1);
            Intent intent = new Intent();
            intent.setClass(activity, UpdateActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
