/*
 * Lets the user reset a wallet password by entering a secret, either a private key or a mnemonic,
 * together with two password fields, and submits them through the shared StellarPresenter. A
 * drop-down popup switches between the two modes, and updateType rebuilds the form for the chosen
 * one. While a request is pending, an overlay is shown and the back key is ignored. The reply
 * arrives as a StellarResultEvent of type 11 on the main thread through the event bus: success
 * finishes the screen, and failure hides the overlay and toasts the message. onCreate binds the
 * views before updateType touches them and registers on the bus, and onDestroy unregisters.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.result.StellarResultEvent;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetWalletPwdActivity extends AppCompatActivity {

    @BindView(R2.id.btn_back)
    View btnBack;
    @BindView(R2.id.txt_hit)
    TextView txtHit;

    @BindView(R2.id.edit_privatekey)
    EditText editPrivateKey;

    @BindView(R2.id.edit_password)
    EditText editPwd;
    @BindView(R2.id.edit_confirm_password)
    EditText editConifrm;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;


    @BindView(R2.id.layout_select_type)
    View selectType;
    @BindView(R2.id.txt_type)
    TextView txtType;
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.parentLy)
    RelativeLayout parentLy;
    /**
     * Buttons inside the type popup, looked up once when showPop first builds it.
     */
    private View json;
    private View mnemonic;
    private View privateKey;
    /**
     * Built lazily on the first showPop and then reused, so the popup width is taken from
     * selectType only at that first call.
     */
    CustomPopWindow popWindow;

    @OnClick({R2.id.btn_back, R2.id.layout_select_type, R2.id.btn_confirm, R2.id.parentLy})
    public void Onclick(View v) {
        // Views are matched by identity against the bound fields, so a new clickable view needs
        // both a field and an entry in the @OnClick list.
        if (v == btnBack) {
            finish();
        } else if (v == selectType) {
            showPop();
        } else if (v == btnConfirm) {
            String pwd = editPwd.getText().toString();
            // The password is checked before anything mode-specific, so an empty password shows
            // this toast and nothing is sent.
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(this, getString(R.string.mfun_please_input_password), Toast.LENGTH_SHORT).show();
                return;
            }
            // mType only ever holds one of the two constants, because popClick copies it from the
            // tags set in showPop.
            switch (mType) {
                case TYPE_PRIVATE_KEY:
                    String s_key = editPrivateKey.getText().toString();
                    String s_confirm = editConifrm.getText().toString();
                    if (TextUtils.isEmpty(s_key) || TextUtils.isEmpty(s_confirm)) {
                        Toast.makeText(this, getString(R.string.mfun_check_input), Toast.LENGTH_SHORT).show();
                    } else {
                        // The overlay goes up before the request so the back key is blocked until
                        // onEvent hides it or finishes the activity.
                        showLoading();
                        // The arguments are the mode string, the secret text, the password, the
                        // text of the confirm field and the address the presenter currently holds.
                        mPresenter.resetPassword("scretSeed", s_key, pwd, s_confirm, mPresenter.getAddress());
                    }
                    break;
                case TYPE_MNEMONIC_CODE:
                    String s_key1 = editPrivateKey.getText().toString();
                    String s_confirm1 = editConifrm.getText().toString();
                    if (TextUtils.isEmpty(s_key1) || TextUtils.isEmpty(s_confirm1)) {
                        Toast.makeText(this, getString(R.string.mfun_check_input), Toast.LENGTH_SHORT).show();
                    } else {
                        showLoading();
                        mPresenter.resetPassword("mnemonic", s_key1, pwd, s_confirm1, mPresenter.getAddress());
                    }
                    break;
            }
        }else if (v == parentLy){
            // A tap on the background layout only hides the soft keyboard.
            KeyboardUtil.hide(this);
        }

    }

    @Override
    public void onBackPressed() {
        // While a request is pending, the back key is swallowed so the screen stays open to
        // receive the result event.
        if(isLoading){
            return;
        }
        super.onBackPressed();
    }

    public void showLoading() {
        // If viewBg is null, for example after the bindings are cleared, isLoading is left
        // unchanged as well.
        if(viewBg != null){
            viewBg.setVisibility(View.VISIBLE);
            isLoading = true;
        }
    }

    public void hideLoading() {
        if(viewBg != null){
            viewBg.setVisibility(View.GONE);
            isLoading = false;
        }
    }


    /**
     * True between showLoading and hideLoading; onBackPressed reads it.
     */
    private boolean isLoading;
    private final int TYPE_PRIVATE_KEY = 1;
    private final int TYPE_MNEMONIC_CODE = 2;
    private int mType = TYPE_PRIVATE_KEY;
    private StellarPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_resetpwd);
        ButterKnife.bind(this);
        // The presenter is obtained before the bus registration, so any event that arrives can
        // already use it.
        mPresenter = StellarPresenter.getInstance();
        MEventBusHelper.register(this);
        // Runs after ButterKnife.bind because updateType writes to the bound fields.
        updateType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MEventBusHelper.unRegister(this);
    }

    private void showPop() {
        if (popWindow == null) {
            // The layout is inflated with no parent; the popup is sized to selectType's width and
            // wraps its content height.
            View contentView = LayoutInflater.from(this).inflate(R.layout.mfun_popwindow_choose_type, null, false);
            json = contentView.findViewById(R.id.btn_json);
            // The JSON option in the shared popup layout is hidden, which leaves only two choices.
            json.setVisibility(View.GONE);
            mnemonic = contentView.findViewById(R.id.btn_mnemonic);
            privateKey = contentView.findViewById(R.id.btn_private);
            mnemonic.setVisibility(View.VISIBLE);
            // The tags carry the type constants as boxed Integers, which popClick unboxes with its
            // cast.
            privateKey.setTag(TYPE_PRIVATE_KEY);
            mnemonic.setTag(TYPE_MNEMONIC_CODE);
            mnemonic.setOnClickListener(popClick);
            privateKey.setOnClickListener(popClick);
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(selectType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }
        //显示PopupWindow
        popWindow.showAsDropDown(selectType);
    }

    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed first. Choosing the mode already shown changes nothing, so
            // text already entered is kept.
            popWindow.dissmiss();
            int type = (int) v.getTag();
            if (type != mType) {
                mType = type;
                updateType();
            }
        }
    };

    private void updateType() {
        // The typeface is set back to the default after each password input type change.
        editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editPwd.setTypeface(Typeface.DEFAULT);
        editConifrm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editConifrm.setTypeface(Typeface.DEFAULT);
        // All three fields are cleared on every mode change, so text typed for one mode is never
        // submitted in the other.
        editConifrm.getText().clear();
        editPrivateKey.getText().clear();
        editPwd.getText().clear();
        // Both modes show the same fields and differ only in the button label, the type label, the
        // hint text and the hint for the secret field.
        switch (mType) {
            case TYPE_PRIVATE_KEY:
                btnConfirm.setText(R.string.mfun_export);
                txtType.setText(R.string.mfun_private_key);
                editPrivateKey.setVisibility(View.VISIBLE);
                editPrivateKey.setHint(R.string.mfun_privatekey_edit_hint);
                editConifrm.setVisibility(View.VISIBLE);
                txtHit.setText(R.string.mfun_private_hit);
                editPwd.setHint(R.string.password_min_8_word);
                break;
            case TYPE_MNEMONIC_CODE:
                btnConfirm.setText(R.string.mfun_start);
                txtType.setText(R.string.mfun_mnemonic_code);
                editPrivateKey.setVisibility(View.VISIBLE);
                editPrivateKey.setHint(R.string.mfun_mnemoni_edit_hint);
                editConifrm.setVisibility(View.VISIBLE);
                txtHit.setText(R.string.mfun_mnemonic_hit);
                editPwd.setHint(R.string.password_min_8_word);
                break;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StellarResultEvent event) {
        // Only type 11 is handled; any other StellarResultEvent reaching this subscriber is
        // ignored.
        if (event.getType() == 11) {
            if (event.isSuccess()) {
                finish();
            } else {
                hideLoading();
                // The event's data is shown through toString as the failure message.
                ToastUtils.showToast(this, event.getData().toString());
            }
        }
    }

}
