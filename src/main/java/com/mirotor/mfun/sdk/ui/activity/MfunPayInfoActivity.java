/*
 * Shows an order's name, amount and payee and sends the user on to PaymentActivity. onCreate
 * restores the OrderMessage from JSON, preferring saved state over the launching intent, and
 * checkAccount builds the screen only after its checks pass. Type 0 orders fetch their amount on a
 * background thread and receive it through the event bus in onEvent, with a loading overlay
 * blocking Back until then. A RESULT_OK from payment closes the screen, and type 0 orders report
 * their outcome from onDestroy.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.MfunPresenter;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;

import java.text.NumberFormat;

import lombok.Data;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MfunPayInfoActivity extends FragmentActivity {
    /**
     * ButterKnife.bind in checkAccount fills these fields after setContentView, so they are null
     * until the account checks have passed.
     */
    @BindView(R2.id.btn_back)
    View btnBack;
    @BindView(R2.id.txt_coins)
    TextView txtCoins;
    @BindView(R2.id.txt_name)
    TextView txtName;
    @BindView(R2.id.btn_submit)
    TextView btnSubmit;
    @BindView(R2.id.txt_payee)
    TextView txtPayee;
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.pay_container)
    View payContainer;

    private WalletPresenter mPresenter;


    /**
     * Amount from the ReTransInfo in onEvent; it stays 0 until then and for other order types, and
     * it is what submit hands to PaymentActivity.
     */
    private double balance;
    /**
     * Becomes true only when a type 0 order's payment returns RESULT_OK; onDestroy reports it, so
     * any other exit reports false.
     */
    private boolean mOrderResult = false;

    /**
     * A tap on view_bg matches neither branch and does nothing.
     */
    @OnClick({R2.id.btn_back, R2.id.btn_submit,R2.id.view_bg})
    public void Onclick(View v) {
        if (v == btnBack) {
            finish();
        } else if (v == btnSubmit) {
            startToPayMent(this, orderMessage, balance);
        }
    }

    /**
     * The order travels as JSON under "extra" with the balance as a double, and the result comes
     * back to onActivityResult tagged with REQUEST_PAY_CODE.
     */
    public void startToPayMent(Activity activity, OrderMessage orderMessage, double balance) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("extra", JsonUtils.toJson(orderMessage));
        intent.putExtra("balance", balance);
        activity.startActivityForResult(intent, REQUEST_PAY_CODE);
    }

    private static final int REQUEST_PAY_CODE = 10010;

    private OrderMessage orderMessage;

    /**
     * The order is serialized under the same "extra" key that onCreate reads, and the screen
     * starts without a result, so callers learn a type 0 outcome only through onPayResult.
     */
    public static void startPayinfo(Activity activity, OrderMessage message) {
        Intent intent = new Intent(activity, MfunPayInfoActivity.class);
        intent.putExtra("extra", JsonUtils.toJson(message));
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onSaveInstanceState writes the order under "extra", so a recreated screen takes it from
        // the bundle rather than the intent.
        if (savedInstanceState != null) {
            String extra = savedInstanceState.getString("extra");
            orderMessage = JsonUtils.fromJson(extra, OrderMessage.class);
        } else {
            String extra = getIntent().getStringExtra("extra");
            orderMessage = JsonUtils.fromJson(extra, OrderMessage.class);
        }
        checkAccount();
    }

    /**
     * Each failed check throws a RuntimeException with an empty message before setContentView
     * runs, so the screen is never inflated or registered on the event bus.
     */
    private void checkAccount() {

        if (!UserPresenter.getInstance().isLogin()) {
            throw new RuntimeException("");
        }
        if (TextUtils.isEmpty(StellarPresenter.getInstance().getAddress())) {
            throw new RuntimeException("");
        }
        if (orderMessage == null) {
            throw new RuntimeException("");
        }
        setContentView(R.layout.mfun_activity_pay);
        ButterKnife.bind(this);
        mPresenter = WalletPresenter.getInstance();
        // Registration comes before the background request below, so its result event already has
        // a subscriber when it is posted.
        MEventBusHelper.register(this);
        // For type 0 the displayed amount comes from getRetransInfo for the price and currency
        // paid to the CP address. It reads the server's rates, so it runs off the main thread and
        // its result comes back as the EVENT_RETRANS_INFO event below. If that is null, the name
        // and amount stay as laid out.
        if (orderMessage.getOrderType() == 0) {
            String cp = ConfigPresenter.get().getCpAddress();
            Log.i("fun", "cp : " + cp);
            // showLoading shows viewBg and sets isLoading, which makes onBackPressed ignore Back
            // until onEvent calls hideLoading.
            showLoading();
            // The request runs on a plain thread; onEvent is subscribed with ThreadMode.MAIN, so
            // the views are updated on the main thread.
            new Thread(() -> MfunResultEvent.build().postSuccess(MfunPresenter.EVENT_RETRANS_INFO,
                    mPresenter.getRetransInfo(orderMessage.price, orderMessage.getCurrencyCode(), cp, orderMessage.getOrderName()))).start();
        }else{
            txtName.setText(orderMessage.getOrderName());
            txtCoins.setText(orderMessage.getPrice());
        }
        txtPayee.setText(orderMessage.payee);

    }

    /**
     * After the next layout pass viewBg is resized to payContainer's measured height plus 10
     * pixels, so 600 becomes 610; the listener removes itself first so it runs once.
     */
    private void changeLoadingView() {
        payContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        payContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = payContainer.getMeasuredHeight();
                        ViewGroup.LayoutParams params = viewBg.getLayoutParams();
                        params.height = height + 10;
                        viewBg.setLayoutParams(params);


                    }
                });
    }

    public void showLoading() {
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

    private boolean isLoading;

    /**
     * While the loading overlay is up, Back is swallowed so the screen stays until the amount
     * result arrives.
     */
    @Override
    public void onBackPressed() {
        if (isLoading) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled payment, leaves this screen open so the user can
        // submit again.
        if (requestCode == REQUEST_PAY_CODE && resultCode == Activity.RESULT_OK) {
            if (orderMessage.getOrderType() == 0) {
                mOrderResult = true;
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra", JsonUtils.toJson(orderMessage));
        outState.putDouble("balance", balance);
    }

    /**
     * EVENT_RETRANS_INFO carries a ReTransInfo on success or a message on failure. A failure shows
     * the message and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        boolean success = event.isSuccess();
        switch (event.getType()) {
            case MfunPresenter.EVENT_RETRANS_INFO:
                hideLoading();
                if (success) {
                    WalletPresenter.ReTransInfo info = (WalletPresenter.ReTransInfo) event.getData();
                    if (info != null) {
                        txtName.setText(orderMessage.getOrderName());
                        // Without grouping the amount shows like 1234.5 instead of 1,234.5; the
                        // default NumberFormat keeps at most three fraction digits, so 0.12345
                        // shows as 0.123.
                        balance = info.getAmout();
                        NumberFormat format = NumberFormat.getInstance();
                        format.setGroupingUsed(false);
                        txtCoins.setText(format.format(balance));
                    }
                } else {
                    // On failure the event data is the message text, and the screen closes right
                    // after the toast.
                    Toast.makeText(this, event.getData().toString(), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Type 0 orders report when the screen goes away, not when it is only recreated: the new
        // screen reports. The result is false unless payment came back with RESULT_OK.
        if (orderMessage.getOrderType() == 0 && !isChangingConfigurations()) {
            MfunSdkPresenter.getInstanll().onPayResult(mOrderResult, orderMessage.getOrderId());
        }
        MEventBusHelper.unRegister(this);
    }


    @Data
    public static class OrderMessage {
        String orderId;
        String orderName;
        String price;
        String currencyCode;
        String payee;
        int orderType;
    }
}
