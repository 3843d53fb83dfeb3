// Stands in for Facebook Account Kit's phone sign-in screen (discontinued service; no SMS): phone in, token out.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.configuration";

    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText countryCode = phoneField("+62");
        final EditText number = phoneField("812345678");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countryCode.getText()) && !TextUtils.isEmpty(number.getText())) {
                // The token is built locally from the typed digits, e.g. +62 and 812345678 give
                // ak|62|812345678, instead of being issued by Account Kit.
                finish(RESULT_OK, new AccessToken("ak|" + countryCode.getText().toString().replace("+", "") + "|" + number.getText()));
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(countryCode);
        layout.addView(number);
        layout.addView(ok);
        setContentView(layout);
    }

    private EditText phoneField(String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_PHONE);
        return field;
    }

    @Override
    public void onBackPressed() {
        finish(RESULT_CANCELED, null);
    }

    private void finish(int resultCode, AccessToken accessToken) {
        setResult(resultCode, new Intent().putExtra("account_kit_log_in_result", new AccountKitLoginResult(accessToken)));
        finish();
    }
}
