/*
 * Screen where a user sets a password to create a wallet, or goes to a separate import screen
 * instead. The layout, view bindings, event-bus registration and presenter are only set up in
 * permissionOk, and the Create click uses that presenter. A valid Create click shows a loading
 * overlay and asks the presenter to create the wallet. The outcome comes back as a
 * StellarResultEvent on the main thread. Both a created wallet and an import that returns
 * RESULT_OK end in getWalletSuccess, which refreshes the balance, reports RESULT_OK to the caller
 * and closes this screen.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.MfunPresenter;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.StellarResultEvent;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletCreateActivity extends BasePermissionActivity {

    @BindView(R2.id.btn_back)
    View back;
    @BindView(R2.id.edit_pwd)
    EditText editPwd;
    @BindView(R2.id.edit_confirm_pwd)
    EditText editConfirmPwd;
    @BindView(R2.id.btn_create)
    TextView btnCreate;
    @BindView(R2.id.btn_import)
    TextView btnImport;
    @BindView(R2.id.parentLy)
    RelativeLayout parentLy;
    @BindView(R2.id.view_bg)
    View viewBg;
    private StellarPresenter mPresenter;
    @BindView(R2.id.img_bg)
    ImageView imgBg;
    @BindView(R2.id.txt_content)
    TextView txtContent;
    @BindView(R2.id.btn_small)
    TextView btnSmall;
    @BindView(R2.id.btn_big)
    TextView btnBig;
    @BindView(R2.id.mfun_create_layout_hint)
    RelativeLayout layoutHint;

    /**
     * Changed only by showLoading and hideLoading, and only when the overlay view is bound;
     * onBackPressed reads it to block leaving mid-request.
     */
    private boolean isLoading;
    /**
     * Address from the login response, inserted into the first hint text.
     */
    private String walletAddre;
    /**
     * Tracks the hint panel step: false while the first hint shows, true after the first btnSmall
     * tap, so the next tap closes the panel.
     */
    private boolean hasNext = false;

    /**
     * Only calls super; the layout and all view setup happen in permissionOk.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in permissionOk so the event-bus subscription does not
        // outlive the activity.
        MEventBusHelper.unRegister(this);
    }

    @OnClick({R2.id.btn_back, R2.id.btn_create, R2.id.btn_import, R2.id.view_bg, R2.id.parentLy})
    public void onClick(View view) {
        // Runs for every bound id, so taps on parentLy and viewBg, which match no branch below,
        // only dismiss the keyboard.
        KeyboardUtil.hide(this);
        if (view == back) {
            finish();
        } else if (view == btnCreate) {
            String newPwd = editPwd.getText().toString();
            String confirmPwd = editConfirmPwd.getText().toString();
            // Either field empty, or "abc" against "abd", shows the toast and sends nothing to the
            // presenter.
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd) || !newPwd.equals(confirmPwd)) {
                Toast.makeText(this, getString(R.string.mfun_please_check_your_password), Toast.LENGTH_SHORT).show();
                return;
            }
            // The overlay goes up before the request, so back presses are ignored until onEvent
            // hides it or the screen finishes.
            showLoading();
            mPresenter.createWallet(newPwd, confirmPwd);
        } else if (view == btnImport) {
            // Request code 100; onActivityResult does not check the code, so only the result code
            // matters.
            ActivityStartManager.startImportWalletScreen(this, 100);
        }
    }

    @Override
    public String[] getRequestPermission() {
        List<String> list = PermissionManager.getAllPermission(this);
        // Passes null through when the manager returns null; otherwise copies the list into an
        // array of the same size.
        return list == null ? null : list.toArray(new String[list.size()]);
    }

    @Override
    public void permissionOk(Bundle savedInstanceState) {
        setContentView(R.layout.mfun_activity_create_eth);
        ButterKnife.bind(this);
        MEventBusHelper.register(this);
        mPresenter = StellarPresenter.getInstance();
        editConfirmPwd.setTypeface(Typeface.DEFAULT);
        editPwd.setTypeface(Typeface.DEFAULT);
        // The hint panel is shown only when a login response exists and carries a non-empty
        // address.
        if (UserPresenter.getInstance().getLoginResp() != null) {
            String walletAddress = UserPresenter.getInstance().getLoginResp().getAddr();
            if (!TextUtils.isEmpty(walletAddress)){
                walletAddre = walletAddress;
                layoutHint.setVisibility(View.VISIBLE);
                txtContent.setText(getString(R.string.mfun_create_wallet_hint1,walletAddre));
            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning RESULT_OK, such as a finished import, is treated as a wallet
        // obtained.
        if (resultCode == RESULT_OK) {
            getWalletSuccess();
        }
    }

    private void getWalletSuccess() {
        MfunPresenter.getInstance().getMfunBalance();
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StellarResultEvent event) {
        // Only type 0 events are handled; other types are ignored here.
        if (event.getType() == 0) {
            if (event.isSuccess()) {
                // The event payload's text is taken as the private key; if it is non-empty, the
                // result screen opens and this screen finishes.
                String privateKey = event.getData().toString();
                if (!TextUtils.isEmpty(privateKey)) {
                    ActivityStartManager.startPrivateResultScreen(this, privateKey);
                    getWalletSuccess();
                } else {
                    Toast.makeText(this, getString(R.string.mfun_create_no_mnemonic), Toast.LENGTH_SHORT).show();
                    hideLoading();
                }
            } else {
                hideLoading();
                // On failure, the payload's text is shown as the error message and the overlay is
                // removed so the user can retry.
                Toast.makeText(this, event.getData().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Swallows back presses while the create request is in flight.
        if (isLoading) {
            return;
        }
        super.onBackPressed();
    }

    public void showLoading() {
        // The null check covers calls made before permissionOk has bound the views.
        if (viewBg != null) {
            viewBg.setVisibility(View.VISIBLE);
            this.isLoading = true;
        }
    }

    public void hideLoading() {
        if (this.viewBg != null) {
            this.viewBg.setVisibility(View.GONE);
            this.isLoading = false;
        }
    }

    @OnClick({R2.id.img_bg, R2.id.btn_small, R2.id.btn_big,R2.id.mfun_create_layout_hint})
    public void onViewClicked(View view) {
        // First tap swaps to the second hint and relabels the buttons to import and still-create;
        // a second tap hides the panel.
        if (view == btnSmall) {
            if (hasNext) {
                layoutHint.setVisibility(View.GONE);
            } else {
                hasNext = true;
                txtContent.setText(R.string.mfun_create_wallet_hint2);
                btnBig.setText(R.string.btn_import );
                btnSmall.setText(R.string.still_create);
            }
        } else if (view == btnBig) {
            // Same import path as btnImport, with request code 100.
            ActivityStartManager.startImportWalletScreen(this, 100);
        }
    }
}
