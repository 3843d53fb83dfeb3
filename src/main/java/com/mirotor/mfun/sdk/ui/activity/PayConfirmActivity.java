/*
 * Checks login and a wallet address before handing an order to MfunPayInfoActivity. The order
 * arrives as JSON in the "extra" intent string, or from saved state after recreation, and
 * onSaveInstanceState writes it back; if no order is recovered the activity finishes. init checks
 * each precondition in turn and shows a ConfirmDialog for the first one missing. Login and wallet
 * creation are started for results with request codes 1 and 2, and onActivityResult either reports
 * a created wallet and closes or runs init again.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.ui.dialog.ConfirmDialog;

public class PayConfirmActivity extends FragmentActivity {

    /**
     * The order being paid; it is never null once init runs, since onCreate finishes first
     * otherwise.
     */
    MfunPayInfoActivity.OrderMessage item;

    public static void startPayConfirmActivity(Context context,
                                               MfunPayInfoActivity.OrderMessage item) {
        Intent intent = new Intent(context, PayConfirmActivity.class);
        // The order travels as a JSON string, so OrderMessage must round-trip through JsonUtils.
        intent.putExtra("extra", JsonUtils.toJson(item));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved copy is read instead of the intent extra.
        if (savedInstanceState == null) {
            item = JsonUtils.fromJson(getIntent().getStringExtra("extra"),
                    MfunPayInfoActivity.OrderMessage.class);
        } else {
            item = JsonUtils.fromJson(savedInstanceState.getString("extra"),
                    MfunPayInfoActivity.OrderMessage.class);
        }

        if (item == null) {
            finish();
            return;
        }

        init();

    }


    private void init() {

        // Login is checked first: cancelling closes this screen, while confirming opens
        // LoginActivity under request code 1.
        if (!UserPresenter.getInstance().isLogin()) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.init(getString(R.string.payment), getString(R.string.login_please),
                    view -> {
                        finish();
                    },
                    view -> {
                        startActivityForResult(new Intent(this, LoginActivity.class),
                                1);
                    });

            dialog.show(getSupportFragmentManager(), "login");
        } else {
            // A logged-in user with no address must create a wallet before paying.
            if (TextUtils.isEmpty(StellarPresenter.getInstance().getAddress())) {
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.init(getString(R.string.payment),
                        getString(R.string.bind_to_pay), view -> {
                            // Declining reports walletCreateSuccess(false) before closing.
                            MfunSdkPresenter.getInstanll().walletCreateSuccess(false);
                            finish();
                        }, view -> {
                            // Creation is blocked only when the login response has no address and
                            // canCreateWallet is false; the popup message then includes the
                            // configured MB token count.
                            if(TextUtils.isEmpty(UserPresenter.getInstance().getLoginResp().getAddr())
                                    && !WalletPresenter.getInstance().canCreateWallet()){
                                showDisablePopwindow(String.format(getString(R.string.mfun_disable_content),
                                        String.valueOf(ConfigPresenter.get().getMBTokenCount())));
                                dialog.dismiss();
                            }else {
                                startActivityForResult(new Intent(this,
                                        WalletCreateActivity.class), 2);
                            }

                        });
                dialog.show(getSupportFragmentManager(), "bindwallet");

            } else {
                // Both checks passed, so the payment info screen opens; this activity is not
                // finished here.
                MfunPayInfoActivity.startPayinfo(this, item);
            }
        }
    }

    private void showDisablePopwindow(String content){
        View view = LayoutInflater.from(this).inflate(R.layout.popuwindow_bind_introduce,null,false);
        if(!TextUtils.isEmpty(content)){
            ((TextView)view.findViewById(R.id.disable_content)).setText(content);
        }
        // The transparent background with setOutsideTouchable lets a touch outside close the popup
        // without finishing the activity; only the OK button also finishes it.
        PopupWindow popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        view.findViewById(R.id.ok_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                PayConfirmActivity.this.finish();
            }
        });
        // Anchored to the decor view and centred on screen.
        popupWindow.showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from wallet creation reports walletCreateSuccess(true) and closes. Any other
        // result, a login among them, re-runs init: the next dialog, or the order once all is there.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            MfunSdkPresenter.getInstanll().walletCreateSuccess(true);
            finish();
        } else {
            init();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same "extra" key that onCreate reads back from savedInstanceState.
        outState.putString("extra", JsonUtils.toJson(item));
        super.onSaveInstanceState(outState);
    }
}
