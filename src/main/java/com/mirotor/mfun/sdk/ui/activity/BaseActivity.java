/*
 * Base activity that stays registered on the SDK event bus from onCreate to onDestroy. It finishes
 * itself when a UserResultEvent of type 4 arrives on the main thread; other types are ignored.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirotor.mfun.sdk.controller.result.UserResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MEventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MEventBusHelper.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserResultEvent eventResult) {

        if (eventResult.getType()==4) {
            finish();
        }
    }
}
