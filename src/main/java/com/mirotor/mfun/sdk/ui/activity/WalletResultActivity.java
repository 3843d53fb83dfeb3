/*
 * Shows the new wallet's secret key from the launching intent, with a button that copies it to the
 * clipboard. Both the back button and system back open one reused warning dialog instead of
 * leaving. Only the dialog's "agree" button finishes the screen, and "back" just closes the
 * dialog.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.ui.dialog.CustomChooseDialog;
import com.mirotor.mfun.sdk.utils.ToastUtils;

/**
 * Shows the secret key of a wallet just created (extra "private_key") with a copy button, as
 * CreateWalletActivity's last state does. Leaving asks whether the key was saved.
 */
public class WalletResultActivity extends BaseActivity {

    private TextView txtPrivateKey;
    private CustomChooseDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_wallet_result);
        txtPrivateKey = findViewById(R.id.txt_private);
        // Without the extra, getStringExtra gives null and the field shows empty.
        txtPrivateKey.setText(getIntent().getStringExtra("private_key"));
        findViewById(R.id.btn_back).setOnClickListener(v -> showDialog());
        findViewById(R.id.txt_copy).setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text as shown under the label "mfun", so the copy always matches the
            // screen.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("mfun", txtPrivateKey.getText().toString()));
            ToastUtils.showToast(this, R.string.mfun_copy_success);
        });
    }

    /**
     * "Agree" (the cancel slot) leaves, "back" stays, as in CreateWalletActivity.
     */
    private void showDialog() {
        // Built on first use and reused for every later back press.
        if (mDialog == null) {
            mDialog = new CustomChooseDialog().setType(CustomChooseDialog.CustomDialogType.CHOOSE)
                    .setContentText(getString(R.string.mfun_create_wallet_warning))
                    .setCancelText(getString(R.string.mfun_agree))
                    .setConfirmText(getString(R.string.mfun_back))
                    .setCancelListener(dialog -> finish())
                    .setConfirmListener(dialog -> dialog.dismiss());
        }
        mDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onBackPressed() {
        // System back never finishes directly; only the dialog can.
        showDialog();
    }
}
