/*
 * Starts a QR scan when it opens and shows a floating image while waiting, then acts on the
 * decoded text. The scan result is parsed with Gson into a QrcodeBean and dispatched on its type.
 * A "transfer" code opens TransActivity with the code's address and uid, provided a wallet address
 * exists. An "exchange" code asks WalletPresenter to redeem it, and the screen waits for a
 * MfunResultEvent of type 9 on the bus. Unknown types, parse errors and cancelled scans toast or
 * simply finish; the bus registration made in onCreate is removed in onDestroy.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadara.mfun.proto.config.Promocode;
import com.google.gson.Gson;
import com.mirotor.mfun.sdk.Bean.QrcodeBean;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.ZxingUtils;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.dialog.GetTokenDialog;
import com.mirotor.mfun.sdk.ui.view.StrokeTextView;
import com.mirotor.mfun.sdk.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanCodeActivity extends BaseActivity {

    @BindView(R2.id.txt_wait)
    StrokeTextView txtWait;
    @BindView(R2.id.image_feidie)
    ImageView imageFeidie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration and the Gson instance are set up before the scan is launched, so both are
        // ready when the result comes back.
        MEventBusHelper.register(this);
        gson = new Gson();
        ZxingUtils.customScan(this);
        setContentView(R.layout.mfun_activity_scancode);
        ButterKnife.bind(this);
        floatAnim(imageFeidie, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result, such as from a cancelled scan, skips parsing and just finishes.
        String json = ZxingUtils.onActivityResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(json)) {
            try {
                QrcodeBean info = gson.fromJson(json.trim(), QrcodeBean.class);
                // A JSON null or a missing type throws a NullPointerException here, which the
                // first catch turns into the parsing-error toast.
                switch (info.getType()) {
                    case "transfer":
                        // A transfer needs an existing wallet address; without one, the user is
                        // told to create a wallet and the screen closes.
                        if (TextUtils.isEmpty(StellarPresenter.getInstance().getAddress())) {
                            ToastUtils.showToast(this,getString( R.string.mfun_create_wallet_content));
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(this, TransActivity.class);
                            intent.putExtra("bundle_address", info.getVar1());
                            // var2 must be numeric: "42" becomes 42L, while non-numeric text
                            // throws NumberFormatException, which the generic catch reports as a
                            // parsing error.
                            intent.putExtra("bundle_uid", Long.valueOf(info.getVar2()));
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case "exchange":
                        // The activity stays open here; the outcome arrives later in onEvent as
                        // type 9.
                        WalletPresenter.getInstance().exchangeCDkey(info.getVar1(), info.getVar2());
                        break;
                    default:
                        ToastUtils.showToast(this,getString(R.string.mfun_scancode_old_wrong));
                        finish();
                }
            } catch (NullPointerException e){
                Log.i("dai","scanCode error : "+e);
                ToastUtils.showToast(this,getString(R.string.mfun_scancode_parsing_error));
                finish();
            }  catch (Exception e) {
                Log.i("dai","scanCode error : "+e);
                ToastUtils.showToast(this,getString(R.string.mfun_scancode_parsing_error));
                finish();
            }
        } else {
            finish();
        }
    }

    private Gson gson;
    private ObjectAnimator floatMove;
    private AnimatorSet floatSet;

    @Override
    protected void onDestroy() {
        // Both animators repeat forever, so they are cancelled before the activity goes away.
        if (floatSet != null) {
            floatSet.cancel();
        }
        if (floatMove != null) {
            floatMove.cancel();
        }
        super.onDestroy();
        MEventBusHelper.unRegister(this);
    }

    private void floatAnim(View view, int delay) {

        float translateHeight = 10;//先向上移动translateHeight个像素点 translationY为负值表示向上移动
        // The view moves from 10 px above its place to 10 px below and back again, once per
        // second, repeated without end.
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY", -translateHeight, translateHeight, -translateHeight);
        move.setDuration(1000);//动画执行时间1秒
        move.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
        floatMove = move;
        move.start();
        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        floatSet = animatorSet;
        animatorSet.play(move);//先执行向上移动
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    //兑换结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        boolean success = event.isSuccess();
        switch (event.getType()) {
            // Only type 9 is handled; other MfunResultEvent types are ignored.
            case 9:
                String msg = event.getData().toString();
                if (success) {
                    GetTokenDialog getTokenDialog = new GetTokenDialog();
                    // On success, the data is cast to PromoCodeRsp, and its token is shown in the
                    // dialog text.
                    Promocode.PromoCodeRsp data = (Promocode.PromoCodeRsp) event.getData();
                    getTokenDialog.setTxtContent(getString(R.string.mfun_scancode_promo_success, "" + data.getToken()));
                    // The activity finishes only when the dialog's listener fires, so the user
                    // sees the reward first.
                    getTokenDialog.setListener(v -> finish());
                    getTokenDialog.show(getSupportFragmentManager(), null);
                }else {
                    // On failure, the data's text is shown and the screen closes at once.
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }

    }
}
