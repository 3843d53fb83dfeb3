/*
 * Password-creation screen: it reads the password and confirmation fields and, when the create
 * button is tapped, shows an error toast if the two strings differ.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.mirotor.mfun.sdk.R;

public class CreateCredentialActivity extends BaseCredentialActivity {


    private EditText mEditPassword;
    private EditText mConformPassword;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_create_credential);

        mEditPassword = (EditText) findViewById(R.id.edit_password);
        mConformPassword = (EditText) findViewById(R.id.edit_conform_password);

        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

               // The comparison is exact and case-sensitive on the full text of both fields.
               if(!mEditPassword.getText().toString().equals(mConformPassword.getText().toString())){
                   Toast.makeText(CreateCredentialActivity.this,R.string.mfun_conform_password_error,Toast.LENGTH_SHORT).show();
               }
            }
        });
    }

}
