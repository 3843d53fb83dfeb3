/*
 * Lets the user type a CD key and redeem it. A submit click shows a loading overlay and hands the
 * key to WalletPresenter. The outcome comes back asynchronously as an MfunResultEvent on the main
 * thread, which hides the overlay and shows a toast plus a non-cancelable ResultDialog. The
 * activity registers with the event bus in onCreate and unregisters in onDestroy, so results
 * arrive only while it exists.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.dialog.ResultDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeActivity extends FragmentActivity {
    @BindView(R.id.btn_back)
    View back;
    @BindView(R.id.edit_key)
    EditText editKey;
    @BindView(R.id.btn_submit)
    View submit;
    @BindView(R.id.view_bg)
    View loading;
    @BindView(R.id.result)
    TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Binding must come before hideLoading, because loading stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        hideLoading();
        // Without this registration onEvent never receives the exchange result.
        MEventBusHelper.register(this);
    }

    @OnClick({
            R.id.btn_back,
            R.id.btn_submit,
            R.id.view_bg
    })
    public void OnClick(View view) {
        // Hides the soft keyboard on every handled click, including clicks on the overlay.
        KeyboardUtil.hide(this);

        if (view == back) {
            finish();
        } else if (view == submit) {
            String strEditKey = editKey.getText().toString();

            // An empty key is ignored with no feedback, and the overlay stays hidden.
            if (!TextUtils.isEmpty(strEditKey)) {
                showLoading();
                // Returns before the outcome is known; the result arrives later as event type 9.
                WalletPresenter.getInstance().exchangeCDkey(strEditKey, null);
            }
        } else if (view == loading) {
            // do nothing
        }
    }

    private void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so the views and dialogs can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        boolean isSuccess = event.isSuccess();
        int type = event.getType();

        // 9: CD key exchange result
        if (type == 9) {
            hideLoading();

            // On failure this string is the message shown in both the toast and the dialog.
            String content = event.getData().toString();

            if (isSuccess) {
                Toast.makeText(this, "Cdkey was successfully exchanged", Toast.LENGTH_SHORT).show();
                showResultDialog("SUCCESS", null, null);
            } else {
                Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
                showResultDialog("FAILED", content, null);
            }
        }
    }

    public void showResultDialog(String title, String hit, View.OnClickListener listener) {
        // Showing a dialog on an activity that is finishing, or whose state is saved, is skipped.
        if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
            ResultDialog resultDialog = new ResultDialog();
            resultDialog.init(title, hit, listener);
            // Not cancelable, so back or an outside tap cannot dismiss it; the listener is passed
            // as null here.
            resultDialog.setCancelable(false);
            // Tag "exchange" names the dialog in the support fragment manager.
            resultDialog.show(getSupportFragmentManager(), "exchange");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so no later event reaches a dead activity.
        MEventBusHelper.unRegister(this);
        super.onDestroy();
    }
}
