/*
 * Collects a wallet password and sends one of three payment requests through the shared
 * WalletPresenter: a transfer to another user, a game-currency order or a direct token order. The
 * order, amount, transfer flag and recipient come from the launching intent, or from the saved
 * bundle under the same keys. Submitting shows an overlay that also blocks Back. The outcome
 * arrives later as a MfunResultEvent of type 5 on the main thread, which hides the overlay and
 * either finishes with RESULT_OK or shows the error. The activity stays registered on the event
 * bus from onCreate until onDestroy.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends Activity{

    @BindView(R2.id.edit_mfun_password)
    EditText editPassword;
    @BindView(R2.id.btn_submit)
    TextView submit;
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.container)
    View payContainer;
    @BindView(R2.id.txt_forgot)
    View forgot;


    /**
     * Parsed from the "extra" JSON string. It is read on submit only when isTrabsfer is false, and
     * its orderType picks the request: 0 calls transaction and 1 calls transactionToken.
     */
    private MfunPayInfoActivity.OrderMessage orderMessage;
    private WalletPresenter mPresenter;
    /**
     * True while the overlay is visible, and onBackPressed ignores Back during that time.
     */
    private boolean isLoading;
    /**
     * Amount sent with transfers and with game-currency orders; direct token orders use the order
     * price instead.
     */
    private double balance;

    /**
     * When true, toAddress and mToUid name the recipient and orderMessage is not consulted on
     * submit.
     */
    private boolean isTrabsfer = false;
    private String toAddress;
    private long mToUid = 0;

    /**
     * One handler serves four views: back, submit and overlay are matched by id and the forgot
     * link by reference. A tap on view_bg matches no branch, so the overlay only absorbs the
     * touch.
     */
    @OnClick({R2.id.btn_back,R2.id.btn_submit,R2.id.view_bg,R2.id.txt_forgot})
    public void Onclick(View view){

        if(view.getId()==R.id.btn_back){
            finish();
        }else if(view.getId()==R.id.btn_submit){

            String pwd = editPassword.getText().toString();

            // An empty password returns before the overlay is shown, so no request is sent.
            if(TextUtils.isEmpty(pwd)){
                Toast.makeText(this,"input password please",Toast.LENGTH_SHORT).show();
                return ;
            }

            // The overlay stays up until a type-5 event arrives or the orderType 1 catch below
            // hides it.
            showLoading();

            if(isTrabsfer){//转账
                Log.e("tag", "Onclick: 一对一转账交易");
                mPresenter.transMFunToOther(toAddress,mToUid,balance,pwd);
            }else {//不是转账的情况下

                // Pays the configured CP address, sending the order id, name, price and currency
                // code along with balance.
                if(orderMessage.getOrderType() == 0){//游戏币交易

                    try {
                        Log.e("tag", "Onclick: 普通的交易cp");
                        mPresenter.transaction(orderMessage.getOrderId(),balance
                                ,ConfigPresenter.get().getCpAddress(),orderMessage.getOrderName()
                                ,pwd,orderMessage.getPrice(),orderMessage.getCurrencyCode());
                    } catch (AndroidRuntimeException e) {
                        e.printStackTrace();
                    }
                }else if(orderMessage.getOrderType() == 1){//直接交易Mfun


                    Log.e("tag", "Onclick: 直接交易Mfun");

                    // A failure while building or sending this request is logged and the overlay
                    // is hidden so the screen stays usable.
                    try {
                        // Double.valueOf turns the order price into the amount, and the official
                        // address from ConfigPresenter is the receiver.
                        mPresenter.transactionToken(orderMessage.getOrderId(),Double.valueOf(orderMessage.getPrice())
                                , ConfigPresenter.get().getOfficalAddress(),pwd);
                    } catch (Exception e) {
                        Log.e("tag", "交易失败: " + e.getMessage());
                        hideLoading();
                    }
                }

            }


        }else if(view==forgot){
            Intent intent  = new Intent();
            intent.setClass(this, ResetWalletPwdActivity.class);
            startActivity(intent);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written under the same keys the launch intent uses, so onCreate restores the activity
        // the same way from either source.
        outState.putString("extra",JsonUtils.toJson(orderMessage));
        outState.putDouble("balance",balance);
        outState.putBoolean("transfer",isTrabsfer);
        outState.putString("toAddress",toAddress);
        outState.putLong("toUid",mToUid);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A saved bundle wins over the intent. Missing intent extras default to 0, false or null.
        if(savedInstanceState!=null){
            orderMessage = JsonUtils.fromJson(savedInstanceState.getString("extra"),MfunPayInfoActivity.OrderMessage.class);
            balance = savedInstanceState.getDouble("balance");

            isTrabsfer = savedInstanceState.getBoolean("transfer");
            toAddress = savedInstanceState.getString("toAddress");
            mToUid = savedInstanceState.getLong("toUid");
        }else {
            orderMessage = JsonUtils.fromJson(getIntent().getStringExtra("extra"), MfunPayInfoActivity.OrderMessage.class);
            balance = getIntent().getDoubleExtra("balance", 0);

            isTrabsfer = getIntent().getBooleanExtra("transfer",false);
            toAddress = getIntent().getStringExtra("toAddress");
            mToUid = getIntent().getLongExtra("toUid",0);
        }

        // The layout must be set before ButterKnife.bind, and binding must happen before
        // changeLoadingView and any showLoading call, because both use bound views.
        setContentView(R.layout.mfun_activity_payment);
        ButterKnife.bind(this);

        mPresenter = WalletPresenter.getInstance();

        // Registered here and unregistered in onDestroy, so result events reach only a live
        // activity.
        MEventBusHelper.register(this);

        changeLoadingView();

    }

    private void changeLoadingView(){
        // One-shot listener that removes itself on the first layout pass, then makes the overlay
        // 10 px taller than the payment panel. For example, a 600 px panel gives a 610 px overlay.
        payContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                payContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int payHeight = payContainer.getMeasuredHeight();
                ViewGroup.LayoutParams params = viewBg.getLayoutParams();
                params.height = payHeight+10;
                viewBg.setLayoutParams(params);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event){

        boolean success = event.isSuccess();

        // 5: transaction result
        if(event.getType() == 5){

            hideLoading();

            if(success){

                // A transfer returns straight to the caller with RESULT_OK and success=true.
                if(isTrabsfer){//是转账
                    Intent res = new Intent();
                    res.putExtra("success",success);
                    setResult(RESULT_OK,res);
                    finish();
                }else {
                    Intent intent = new Intent(this, PaySuccessActivity.class);
                    // PAYSUCCESSTIPS is 3 for a direct token payment and 2 for a game-currency
                    // order. The success screen opens before this activity finishes with
                    // RESULT_OK.
                    if (orderMessage.getOrderType() == 1) {//直接付款情况下
                        intent.putExtra("PAYSUCCESSTIPS", 3);
                    } else {
                        intent.putExtra("PAYSUCCESSTIPS", 2);//cp游戏币
                    }
                    startActivity(intent);

                    Intent res = new Intent();
                    res.putExtra("success",success);
                    setResult(RESULT_OK,res);

                    finish();
                }

            }else {
                // On failure the activity stays open with the password still entered, so the user
                // can retry. The message is the event data's toString.
                ToastUtils.showToast(this,event.getData().toString());
            }

        }


    }

    public void showLoading(){
        if(viewBg!=null){
            viewBg.setVisibility(View.VISIBLE);
            isLoading = true;
        }
    }

    public void hideLoading(){
        if(viewBg!=null){
            viewBg.setVisibility(View.GONE);
            isLoading = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a request is in flight, so the pending result still finds this
        // activity.
        if(isLoading)
            return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MEventBusHelper.unRegister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child that returns RESULT_OK also closes this screen, passing RESULT_OK upward
        // without extras.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
