/*
 * Runs ZXing's barcode scan in the SDK layout, with a button that switches the torch. onCreate
 * binds the views, then hands mDBV to a CaptureManager, which reads the scan options from the
 * launching intent and saved state and starts decoding. Each lifecycle, save-state and permission
 * callback is passed on to that CaptureManager, which drives the camera through them and returns
 * the result to the caller.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;

/**
 * ZXing's capture screen in the SDK's layout (ZxingUtils.customScan): the scanner and a torch
 * switch. CaptureManager runs the camera and returns what it read to the caller.
 */
public class CustomScanActivity extends BaseActivity {

    /**
     * The button's text names what the next tap does, not the torch's current state.
     */
    @BindView(R2.id.btn_switch)
    TextView swichLight;
    @BindView(R2.id.dbv_custom)
    DecoratedBarcodeView mDBV;

    private CaptureManager mCaptureManager;
    /**
     * Tracked here, starts false (torch off), and flips on each tap.
     */
    private boolean isLightOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_custom_scan);
        // Must come before the CaptureManager is built, since it needs mDBV bound.
        ButterKnife.bind(this);
        mCaptureManager = new CaptureManager(this, mDBV);
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();
    }

    @OnClick(R2.id.btn_switch)
    public void swichLight() {
        if (isLightOn) {
            mDBV.setTorchOff();
            swichLight.setText(R.string.mfun_light_on);
        } else {
            mDBV.setTorchOn();
            // With the torch now on, the label offers to turn it off.
            swichLight.setText(R.string.mfun_light_off);
        }
        isLightOn = !isLightOn;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super so the screen is resumed before the scanner is.
        mCaptureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CaptureManager gets the camera permission answer here; without it scanning could not
        // continue after the user grants it.
        mCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first; only keys it doesn't consume reach the default
        // handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
