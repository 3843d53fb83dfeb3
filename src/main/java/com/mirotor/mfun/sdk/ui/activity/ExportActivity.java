/*
 * Exports the wallet secret after the user enters a password, then shows it and lets the user
 * share or copy it. A confirm click first sends the password to StellarPresenter.exportSecretSeed
 * and shows a blocking overlay. A StellarResultEvent of type 2 or 3 then hides the overlay and, on
 * success, switches the screen into result mode. In result mode, mType decides what confirm does:
 * share the result as a file path for type 0, or copy the text to the clipboard for the other
 * types. The isResult and isLoading flags are shared state that change what confirm and back do.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.result.StellarResultEvent;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExportActivity extends Activity {
    @BindView(R.id.btn_back)
    View back;

    @BindView(R.id.layout_select_type)
    View layoutSelect;

    @BindView(R.id.txt_type)
    TextView txtType;

    @BindView(R.id.edit_password)
    EditText editText;

    @BindView(R.id.layout_choose)
    View layoutChoose;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @BindView(R.id.layout_result)
    View layoutResult;

    @BindView(R.id.view_bg)
    View viewBg;

    @BindView(R.id.txt_result_type)
    TextView txtResultType;

    @BindView(R.id.txt_result_content)
    TextView txtResultContent;

    @BindView(R.id.txt_result_hit)
    TextView txtResultHit;

    /**
     * Shared presenter instance, fetched in onCreate.
     */
    private StellarPresenter mPresenter;
    /**
     * Built on the first showPop call and reused after that.
     */
    private CustomPopWindow popWindow;

    private View json;
    private View mnemonic;
    private View privateKey;

    /**
     * 0 is JSON file, 1 is mnemonic and 2 is private key; starting at 2 selects the private-key
     * branch in showResult.
     */
    private int mType = 2;
    /**
     * False means confirm submits the password; showResult sets it to true, after which confirm
     * shares or copies the result.
     */
    private boolean isResult;
    /**
     * While true, onBackPressed does nothing.
     */
    private boolean isLoading;

    @OnClick({
            R.id.btn_back,
            R.id.layout_select_type,
            R.id.txt_type,
            R.id.btn_confirm,
            R.id.btn_cancel,
            R.id.view_bg,
            R.id.txt_result_content
    })
    public void onClick(View view) {
        KeyboardUtil.hide(this);

        // Cancel and back both close the screen without exporting.
        if (view == back || view == btnCancel) {
            finish();
        } else if (view == btnConfirm) {
            if (isResult) {
                if (mType == 0) {
                    // For type 0 the result text is a file path; nothing happens if that file does
                    // not exist.
                    File file = new File(txtResultContent.getText().toString());
                    if (file.exists()) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            Uri uri = FileProvider.getUriForFile(this, getApplicationInfo().processName + ".fileProvider", file);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Lets the receiving app read the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "send"));
                        } else {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                            intent.setType("*/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "send"));
                        }
                    }
                } else {
                    // Mnemonic and private-key results are copied as plain text instead of shared.
                    ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("mfun", txtResultContent.getText().toString()));
                    Toast.makeText(this, getString(R.string.mfun_copy_success), Toast.LENGTH_SHORT).show();
                }
            } else {
                String password = editText.getText().toString();

                // An empty password shows a toast and returns before the overlay appears.
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, getString(R.string.mfun_please_input_password), Toast.LENGTH_SHORT).show();
                    return;
                }

                showLoading();
                // The result comes back later through onEvent as type 2 or 3.
                mPresenter.exportSecretSeed(password);
            }
        } else if (view == viewBg) {
            // do nothing
        } else if (view == txtResultContent) {
            // Tapping the content copies it for any type, including a JSON file path.
            ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("mfun", txtResultContent.getText().toString()));
            Toast.makeText(this, getString(R.string.mfun_copy_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MEventBusHelper.unRegister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_export);
        ButterKnife.bind(this);
        mPresenter = StellarPresenter.getInstance();
        MEventBusHelper.register(this);

        // Masks the input; the typeface is reset because password input types otherwise switch to
        // monospace.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTypeface(Typeface.DEFAULT);
    }

    private void showPop() {
        if (popWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.mfun_popwindow_choose_type, null, false);

            json = contentView.findViewById(R.id.btn_json);
            mnemonic = contentView.findViewById(R.id.btn_mnemonic);
            privateKey = contentView.findViewById(R.id.btn_private);

            // Tags hold the type codes that popClick reads back.
            json.setTag(0);
            mnemonic.setTag(1);
            privateKey.setTag(2);

            json.setOnClickListener(popClick);
            mnemonic.setOnClickListener(popClick);
            privateKey.setOnClickListener(popClick);

            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(layoutSelect.getWidth(), ActionBar.LayoutParams.WRAP_CONTENT)
                    .create();
        }
        popWindow.showAsDropDown(layoutSelect);
    }

    /**
     * Switches the screen to result mode: the input section turns INVISIBLE and keeps its space,
     * cancel is removed, and confirm's label becomes share or copy.
     */
    private void showResult(String result) {
        isResult = true;
        layoutChoose.setVisibility(View.INVISIBLE);
        layoutResult.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);

        if (mType == 0) {
            txtResultType.setText(R.string.mfun_json_file);
            txtResultHit.setText(R.string.mfun_json_file_path);
            txtResultContent.setText(result);
            // Only the JSON case shows the hint line, which labels the content as a file path.
            txtResultHit.setVisibility(View.VISIBLE);
            btnConfirm.setText(R.string.mfun_share);
        } else if (mType == 1) {
            txtResultType.setText(R.string.mfun_mnemonic_code);
            txtResultHit.setText(R.string.mfun_your_private_key);
            txtResultContent.setText(result);
            txtResultHit.setVisibility(View.GONE);
            btnConfirm.setText(R.string.mfun_copy_it);
        } else if (mType == 2) {
            txtResultType.setText(R.string.mfun_private_key);
            txtResultHit.setText(R.string.mfun_your_private_key);
            txtResultHit.setVisibility(View.GONE);
            txtResultContent.setText(result);
            btnConfirm.setText(R.string.mfun_copy_it);
        }
    }

    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses the popup before changing the selection.
            popWindow.dissmiss();

            // Casts the tag back to int; only the three popup buttons use this listener, and they
            // carry 0, 1 and 2.
            int type = (int)v.getTag();

            // Choosing the current type again leaves the label unchanged.
            if (type != mType) {
                mType = type;

                switch (type) {
                    case 0:
                        txtType.setText(R.string.mfun_json_file);
                        break;
                    case 1:
                        txtType.setText(R.string.mfun_mnemonic_code);
                        break;
                    case 2:
                        txtType.setText(R.string.mfun_private_key);
                        break;
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (isLoading) {
            // Swallows back presses while an export request is pending.
            return;
        }
        super.onBackPressed();
    }

    public void showLoading() {
        // The flag changes only when the overlay view is bound.
        if (viewBg != null) {
            viewBg.setVisibility(View.VISIBLE);
            isLoading = true;
        }
    }

    public void hideLoading() {
        if (viewBg != null) {
            viewBg.setVisibility(View.GONE);
            isLoading = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StellarResultEvent event) {
        int type = event.getType();

        // 2 and 3: export results
        if (type == 2 || type == 3) {
            // The overlay is hidden for both success and failure.
            hideLoading();

            if (event.isSuccess()) {
                // On success the data string becomes the displayed path, mnemonic or key,
                // depending on mType.
                showResult(event.getData().toString());
            } else {
                // On failure the screen stays in input mode, so the user can retry with another
                // password.
                Toast.makeText(this, event.getData().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
