/*
 * Entry activity that never stays open. It finishes at once when the package name differs from the
 * expected one. Otherwise it gets the Firebase Analytics instance, starts MfunSdk, passes any
 * intent extras to NotificationUtils and then finishes. onDestroy calls MfunSdk.unRegister.
 */
package com.mirotor.mfun.android;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.utils.NotificationUtils;

public class MainActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

   @Override
    protected void onDestroy() {
        super.onDestroy();
        MfunSdk.unRegister();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!"io.mfun.android".equals(getPackageName())){
            finish();
            return;
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MfunSdk.start(this);
        if(getIntent().getExtras()!=null)
            NotificationUtils.getInstance().parseData(false,getIntent().getExtras());
        finish();
    }
}
