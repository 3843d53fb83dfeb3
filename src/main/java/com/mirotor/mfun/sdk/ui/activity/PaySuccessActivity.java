/*
 * Shows a payment success message chosen by the PAYSUCCESSTIPS int extra and closes with RESULT_OK
 * when the confirm or back button is tapped.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.R;

/**
 * MFunPay 支付成功
 */
public class PaySuccessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_sucess);
        TextView paySuccessTips=(TextView) findViewById(R.id.paySuccessTips);

        // A missing extra defaults to 1, the token message; values outside 1 to 3 keep the
        // layout's own text.
        int success_tips_type=getIntent().getIntExtra("PAYSUCCESSTIPS",1);
        switch (success_tips_type){
            case 1:
                paySuccessTips.setText(getString(R.string.pay_success_token));
                break;
            case 2:
                paySuccessTips.setText(getString(R.string.pay_success_game));
                break;
            case 3:
                paySuccessTips.setText(getString(R.string.pay_success_reward));
                break;
        }
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_comfirm,R.id.btn_back})
    public void Onclick(View view){
        // Both buttons report RESULT_OK, so the caller cannot tell confirm from back.
        setResult(RESULT_OK);
        finish();
    }
}
