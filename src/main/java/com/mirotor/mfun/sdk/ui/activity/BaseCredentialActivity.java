/*
 * Base activity whose onLogin shows desc as a short toast for any non-zero code; code 0 shows
 * nothing.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseCredentialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onLogin(int ecode, String desc){
        if(ecode!=0){
            Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
