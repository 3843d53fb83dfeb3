/*
 * onCreate binds the views and shows the private-key mode; the type row opens a popup whose three
 * buttons carry the type constants as tags, and popClick switches mType. Confirm checks the input,
 * shows the loading overlay and calls the presenter's import for mType with getBoundAddress. The
 * results come back as StellarResultEvent on the main thread: a successful import leads through
 * showBindDialog to bindAddress, and a successful bind finishes. isLoading, set between submit and
 * the final result, keeps back from leaving the screen meanwhile.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zhouwei.library.CustomPopWindow;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.StellarResultEvent;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.ui.dialog.CustomChooseDialog;
import com.mirotor.mfun.sdk.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Imports a wallet from its private key, its mnemonic or a key file, under a password entered
 * twice, and binds it to the account (StellarPresenter, results in onEvent). When the account is
 * bound to another address the user confirms first. Finishes with RESULT_OK once it is bound.
 * Starts in private-key mode.
 */
public class WalletImportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stored as view tags in showPop and read back in popClick, like ExportActivity's types.
     */
    private static final int TYPE_JSON_FILE = 0;
    private static final int TYPE_MNEMONIC_CODE = 1;
    private static final int TYPE_PRIVATE_KEY = 2;

    private View btnBack;
    private View selectType;
    private TextView txtType;
    private TextView txtHit;
    private EditText editKey;
    private EditText editPwd;
    private EditText editConfirm;
    private View btnConfirm;
    private View viewBg;
    private CustomPopWindow popWindow;

    private StellarPresenter mPresenter;
    /**
     * Chooses both the texts in updateType and which presenter import the confirm button runs.
     */
    private int mType = TYPE_PRIVATE_KEY;
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_import_wallet);
        btnBack = findViewById(R.id.btn_back);
        selectType = findViewById(R.id.layout_select_type);
        txtType = findViewById(R.id.txt_type);
        txtHit = findViewById(R.id.txt_hit);
        editKey = findViewById(R.id.edit_key);
        editPwd = findViewById(R.id.edit_password);
        editConfirm = findViewById(R.id.edit_confirm_password);
        btnConfirm = findViewById(R.id.btn_confirm);
        viewBg = findViewById(R.id.view_bg);
        btnBack.setOnClickListener(this);
        selectType.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // A shared presenter whose results arrive through onEvent, not as return values.
        mPresenter = StellarPresenter.getInstance();
        // Sets the texts for the starting mode; it also clears the still-empty key field.
        updateType();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, back included.
        KeyboardUtil.hide(this);
        if (v == btnBack) {
            finish();
        } else if (v == selectType) {
            showPop();
        } else if (v == btnConfirm) {
            // The key is trimmed but the passwords are not, so spaces count in a password.
            String key = editKey.getText().toString().trim();
            String password = editPwd.getText().toString();
            String confirm = editConfirm.getText().toString();
            if (TextUtils.isEmpty(key)) {
                Toast.makeText(this, getString(R.string.mfun_check_input), Toast.LENGTH_SHORT).show();
                return;
            }
            // Both passwords must be there and the same; the presenter checks their length.
            if (TextUtils.isEmpty(password) || !password.equals(confirm)) {
                Toast.makeText(this, getString(R.string.mfun_please_check_your_password), Toast.LENGTH_SHORT).show();
                return;
            }
            // Shown before the call so that back is blocked until onEvent hides it.
            showLoading();
            switch (mType) {
                case TYPE_JSON_FILE:
                    // The file import takes no confirm password, unlike the other two.
                    mPresenter.importWalletFromFile(key, password, false, getBoundAddress());
                    break;
                case TYPE_MNEMONIC_CODE:
                    mPresenter.importWalletFromMnemonic(key, password, confirm, false, getBoundAddress());
                    break;
                case TYPE_PRIVATE_KEY:
                    mPresenter.importWalletFromSecretSeed(key, password, confirm, false, getBoundAddress());
                    break;
            }
        }
    }

    /**
     * The address this device stored at its last bind, else the one the login named.
     */
    private String getBoundAddress() {
        // The presenter's stored address wins; the login's address is read only when that one is
        // empty or null.
        String address = mPresenter.getAddress();
        if (TextUtils.isEmpty(address) && UserPresenter.getInstance().getLoginResp() != null) {
            address = UserPresenter.getInstance().getLoginResp().getAddr();
        }
        return address;
    }

    private void showPop() {
        // Built once, on the first tap, when selectType has been laid out and its width is known;
        // later taps reuse it.
        if (popWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.mfun_popwindow_choose_type, null, false);
            View json = contentView.findViewById(R.id.btn_json);
            View mnemonic = contentView.findViewById(R.id.btn_mnemonic);
            View privateKey = contentView.findViewById(R.id.btn_private);
            json.setTag(TYPE_JSON_FILE);
            mnemonic.setTag(TYPE_MNEMONIC_CODE);
            privateKey.setTag(TYPE_PRIVATE_KEY);
            json.setOnClickListener(popClick);
            mnemonic.setOnClickListener(popClick);
            privateKey.setOnClickListener(popClick);
            // As wide as the type row it drops down from.
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(selectType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }
        popWindow.showAsDropDown(selectType);
    }

    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popWindow.dissmiss();
            // The tag comes back as a boxed Integer, set in showPop to one of the three types.
            int type = (int) v.getTag();
            // Picking the mode already shown does not clear the typed key.
            if (type != mType) {
                mType = type;
                updateType();
            }
        }
    };

    /**
     * A new mode starts from an empty key field.
     */
    private void updateType() {
        editKey.getText().clear();
        switch (mType) {
            case TYPE_JSON_FILE:
                txtType.setText(R.string.mfun_json_file);
                txtHit.setText(R.string.mfun_json_file_hit);
                editKey.setHint(R.string.mfun_file_path_hint);
                break;
            case TYPE_MNEMONIC_CODE:
                txtType.setText(R.string.mfun_mnemonic_code);
                txtHit.setText(R.string.mfun_mnemonic_hit);
                editKey.setHint(R.string.mfun_mnemoni_edit_hint);
                break;
            case TYPE_PRIVATE_KEY:
                txtType.setText(R.string.mfun_private_key);
                txtHit.setText(R.string.mfun_private_hit);
                editKey.setHint(R.string.mfun_privatekey_edit_hint);
                break;
        }
    }

    /**
     * The bind replaces the address the account is bound to: only with the user's yes.
     */
    private void showBindDialog(StellarResultEvent event) {
        // The text names the address now bound and the imported one; cancel hides the overlay and
        // leaves the wallet unbound, while confirm keeps the overlay up during the bind.
        new CustomChooseDialog().setType(CustomChooseDialog.CustomDialogType.CHOOSE)
                .setOutCancel(false)
                .setContentText(getString(R.string.mfun_import_rebind, getBoundAddress(),
                        event.getWalletInfo().getAddress()))
                .setCancelText(getString(R.string.mfun_back))
                .setConfirmText(getString(R.string.mfun_bind_wallet))
                .setCancelListener(dialog -> {
                    dialog.dismiss();
                    hideLoading();
                })
                .setConfirmListener(dialog -> {
                    dialog.dismiss();
                    // The bound address is read again at confirm time.
                    mPresenter.bindAddress(event.getWalletInfo(), event.isImport(), getBoundAddress());
                })
                .show(getSupportFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StellarResultEvent event) {
        // Events of other types are ignored here.
        if (event.getType() == StellarPresenter.EVENT_IMPORT_RESULT) {
            // Success here means another address is bound; errors carry their message.
            if (event.isSuccess()) {
                showBindDialog(event);
            } else {
                hideLoading();
                // The failure's data is shown as text, so it must not be null.
                ToastUtils.showToast(this, event.getData().toString());
            }
        } else if (event.getType() == StellarPresenter.EVENT_BIND_ADDRESS && event.isSuccess()) {
            hideLoading();
            // Tells the caller the wallet was imported and bound.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back waits for the result, so it still finds this screen.
        if (isLoading) {
            return;
        }
        super.onBackPressed();
    }

    private void showLoading() {
        // Paired with isLoading so the overlay and the back block always change together.
        viewBg.setVisibility(View.VISIBLE);
        isLoading = true;
    }

    private void hideLoading() {
        viewBg.setVisibility(View.GONE);
        isLoading = false;
    }
}
