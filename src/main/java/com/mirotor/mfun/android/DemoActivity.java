/*
 * Plain activity that shows the activity_demo layout on creation and has no other behavior.
 */
package com.mirotor.mfun.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class DemoActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
    }
}
