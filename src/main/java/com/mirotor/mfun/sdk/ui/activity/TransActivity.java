/*
 * Transfers a token amount to an address. The user types or scans an address and enters an amount.
 * On submit the amount is checked and the address is sent to WalletPresenter for a certification
 * check. Results come back as MfunResultEvent on the main thread through the event bus. A type 6
 * result with status 0 opens PaymentActivity with the address, uid and amount, then closes this
 * screen. A type 8 result fills the address and uid from a scanned QR code. Address and uid
 * survive activity recreation through the saved bundle, but the amount does not.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.ZxingUtils;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransActivity extends Activity {

    /**
     * These keys serve both as the caller's intent extras and as the saved-state keys, so both
     * paths read the same names.
     */
    public static final String BUNDLE_ADDRESS = "bundle_address";
    public static final String BUNDLE_UID = "bundle_uid";
    private static final int REQUEST_PAY_CODE = 10011;

    @BindView(R2.id.edit_address)
    EditText editAddress;
    @BindView(R2.id.edit_mfun)
    EditText editMfun;
    @BindView(R2.id.transfer_code)
    View scanQR;
    @BindView(R2.id.view_bg)
    View loading;

    private WalletPresenter mPresenter;
    private String toAddress;
    private double token;

    /**
     * A value of 0 means no recipient uid is known. It is set from the intent, from saved state,
     * or from a QR scan result.
     */
    private long mToUid = 0L;

    /**
     * One handler serves all three views. Back and submit are matched by id, while the scan view
     * is matched by identity with the bound field.
     */
    @OnClick({R2.id.btn_back, R2.id.btn_submit, R2.id.transfer_code})
    public void Onclick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_submit) {
            String address = editAddress.getText().toString();
            String mfun = editMfun.getText().toString();
            // Empty fields are rejected before parsing, so an empty amount never reaches
            // Double.valueOf.
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(mfun)) {
                Toast.makeText(this, getString(R.string.mfun_input_all_please), Toast.LENGTH_SHORT).show();
                return;
            }
            double mfunValue;
            try {
                // For example, "12.5" parses to 12.5, while "abc" throws NumberFormatException,
                // which is caught to show an error toast.
                mfunValue = Double.valueOf(mfun);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.mfun_mfun_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // Zero and negative amounts such as "0" or "-3" are rejected.
            if (mfunValue <= 0) {
                Toast.makeText(this, getString(R.string.mfun_token_number_hit), Toast.LENGTH_SHORT).show();
                return;
            }
            //检查用户给的地址是否为认证用户

            toAddress = address;
            // Address and amount are stored in fields because the check result arrives later in
            // onEvent, which reads them from there.
            token = mfunValue;
            // The overlay shown here is hidden in the type 6 branch of onEvent, whatever status
            // comes back.
            showLoading();
            KeyboardUtil.hide(this);
            mPresenter.checkAddress(address);
        }else if (scanQR==view){
            ZxingUtils.customScan(this);
        }
    }

    /**
     * Opens PaymentActivity in transfer mode. The amount is passed under the "balance" key.
     */
    public void startToPay(String toAddress, long toUid, double token) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("transfer", true);
        intent.putExtra("toAddress", toAddress);
        intent.putExtra("toUid", toUid);
        intent.putExtra("balance", token);

        startActivityForResult(intent, REQUEST_PAY_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved values win over the launching intent, so the last known
        // address and uid come back.
        if (savedInstanceState != null) {
            toAddress = savedInstanceState.getString(BUNDLE_ADDRESS);
            mToUid = savedInstanceState.getLong(BUNDLE_UID);
        } else {
            toAddress = getIntent().getStringExtra(BUNDLE_ADDRESS);
            mToUid = getIntent().getLongExtra(BUNDLE_UID, 0);
        }
        setContentView(R.layout.mfun_activity_tras);
        // Binding runs after setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);
        mPresenter = WalletPresenter.getInstance();
        MEventBusHelper.register(this);
        editAddress.setText(toAddress);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent result) {
        boolean isSuccess = result.isSuccess();
        // Only type 6 (address check) and type 8 (QR scan) are handled, and any other type is
        // ignored.
        switch (result.getType()) {
            // address certification check result
            case 6:

                // For type 6 the data is cast to int: -2 means not certified, -1 means not found,
                // 0 goes on to payment, and any other value shows a general error.
                int status = (int) result.getData();
                switch (status) {
                    case -2:
                        ToastUtils.showToast(this, R.string.mfun_address_not_certified);
                        break;
                    case -1:
                        ToastUtils.showToast(this, R.string.mfun_address_not_exist);
                        break;
                    case 0:
                        // The address and amount used here are the ones stored by the last submit.
                        // The screen closes straight after starting the payment screen.
                        startToPay(toAddress, mToUid, token);
                        finish();
                        break;
                    default:
                        ToastUtils.showToast(this, R.string.mfun_something_wrong);
                        break;
                }
                hideLoading();
                break;
            // QR code scan result
            case 8:
                // The overlay is hidden before either outcome, since scanning showed it in
                // onActivityResult.
                hideLoading();
                if (isSuccess) {
                    Wallet.ScanQrCodeResp resp = (Wallet.ScanQrCodeResp) result.getData();
                    editAddress.setText(resp.getAddr());
                    mToUid = resp.getUid();
                }else {
                    // On failure the event data's text is shown as the message.
                    Toast.makeText(this,result.getData().toString(),Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    private void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZxingUtils returns the scanned text, and an empty or null result means there is nothing
        // to look up. Any non-empty code goes to the server, and its answer arrives as a type 8
        // event.
        String code = ZxingUtils.onActivityResult(requestCode,resultCode,data);
        if (!TextUtils.isEmpty(code)){
            mPresenter.scanQrCode(code);
            showLoading();
        }
    }

    private void showLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the address and uid are saved, and the amount is read again from the field on
        // submit.
        outState.putString(BUNDLE_ADDRESS, toAddress);
        outState.putLong(BUNDLE_UID, mToUid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate. Without it the bus would keep delivering
        // events to a destroyed activity.
        MEventBusHelper.unRegister(this);
    }
}
