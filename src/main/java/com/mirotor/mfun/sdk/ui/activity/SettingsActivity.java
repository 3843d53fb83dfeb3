/*
 * Shows the wallet settings screen. onCreate fills in the wallet address and the version label,
 * then onClick routes taps from the bound views to navigation, clipboard copy or the terms page.
 * Tapping the version label more than ten times within a ten-second window stores a persistent
 * developer flag. checkDeveloper reads that flag, reveals the service switch and logout button,
 * and wires their listeners. Both onCreate and the tap handler call checkDeveloper, so the
 * developer controls appear at once and on every later launch.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;

public class SettingsActivity extends Activity {

    @BindView(R2.id.btn_back)
    View back;
    @BindView(R2.id.layout_name)
    View layoutName;
    @BindView(R2.id.layout_export)
    View layoutExport;
    @BindView(R2.id.layout_address)
    View layoutAddress;
    @BindView(R2.id.txt_address_title)
    TextView txtAdTitle;
    @BindView(R2.id.txt_address)
    TextView txtAddress;
    @BindView(R2.id.txt_copy)
    View copy;
    @BindView(R2.id.layout_about)
    View about;

    @BindView(R2.id.group_service)
    RadioGroup radioGroup;
    @BindView(R2.id.radio_production)
    RadioButton radioProduction;
    @BindView(R2.id.radio_staging)
    RadioButton radioStaging;

    @BindView(R2.id.layout_service)
    LinearLayout layoutService;

    @BindView(R2.id.txt_version)
    TextView txtVersion;
    @BindView(R2.id.btn_logout)
    TextView btnLogout;

    /**
     * The version label shows the installed versionName only when the running package name equals
     * this value; any other host app gets the version string resource.
     */
    private final String mPageName = "io.mfun.android";
    private final String mTermsUrl = "https://home.wallet-app.example/tnc/";
    /**
     * Threshold for the hidden developer gesture. The count must exceed it, so the eleventh tap
     * inside one window unlocks it.
     */
    private final int developerClickCount = 10;

    /**
     * Each branch compares the tapped view's identity with a bound field, so those fields must
     * already be assigned when a tap arrives.
     */
    @OnClick({R2.id.txt_version, R2.id.txt_copy, R2.id.btn_back, R2.id.layout_name, R2.id.layout_export, R2.id.layout_about})
    public void onClick(View view) {
        if (view == back) {
            finish();
        } else if (view == layoutExport) {
            // Export is offered only when a wallet address exists; otherwise a short toast says
            // there is no wallet.
            if (!TextUtils.isEmpty(StellarPresenter.getInstance().getAddress())) {
                ActivityStartManager.startExportWalletScreen(this);
            } else {
                Toast.makeText(this, getString(R.string.mfun_no_wallet), Toast.LENGTH_SHORT).show();
            }
        } else if (view == copy) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever text the address label currently shows, as plain text labelled mfun.
            ClipData clip = ClipData.newPlainText("mfun", txtAddress.getText().toString());
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, getString(R.string.mfun_copy_success), Toast.LENGTH_SHORT).show();
        } else if (view == txtVersion) {
            long time = System.currentTimeMillis();
            // firstTime holds the end of the current counting window, not its start. Example: a
            // tap at 0 s sets the window end to 10 s and the count to 1, and ten more taps before
            // 10 s raise the count to 11, which exceeds developerClickCount. A tap after the
            // window closes restarts the count at 1.
            if (time > firstTime) {
                //距上次计数开始超过10s则重新计数
                firstTime = time + 10000;
                //单击事件归位
                clickCount = 1;
            } else {
                //统计点击次数
                clickCount++;
            }
            if (clickCount > developerClickCount) {
                // Stored through DataUtils so the developer controls survive restarts; nothing on
                // this screen clears the flag.
                DataUtils.putInt("show_developer", 1);
                checkDeveloper();
            }
        } else if (view == about) {
            // Requests the balance with argument 0 before opening the terms page in WebActivity.
            WalletPresenter.getInstance().requestBanlance(0);
            WebActivity.startWeb(this, mTermsUrl);
        }
    }

    /**
     * Does nothing unless the persisted flag is 1. It runs from onCreate and again on each
     * qualifying version tap, so a repeat call just replaces the same listeners.
     */
    private void checkDeveloper() {
        if (DataUtils.getInt("show_developer", 0) == 1) {
            //开发者模式下显示调试按钮
            layoutService.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
            //选择调试版本
            if (DataUtils.getInt("developer_service", MfunSdk.getDefultEnvironment()) == 0) {
                radioProduction.setChecked(true);
                radioStaging.setChecked(false);
            } else {
                radioProduction.setChecked(false);
                radioStaging.setChecked(true);
            }

            // Only stores the choice, which is why the toast asks for a restart. Any id other than
            // the production button's stores 1.
            radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
                if (id == radioProduction.getId()) {
                    DataUtils.putInt("developer_service", 0);
                } else {
                    DataUtils.putInt("developer_service", 1);
                }
                Toast.makeText(SettingsActivity.this, "change success, please restart app", Toast.LENGTH_SHORT).show();
            });

            btnLogout.setOnClickListener(view -> {
                UserPresenter.getInstance().logout();
                // Ends the whole process right after logout instead of navigating to another
                // screen.
                System.exit(0);
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_settting);
        ButterKnife.bind(this);
        // The address row and its title are shown together, and only when an address is present.
        String address = StellarPresenter.getInstance().getAddress();
        if (TextUtils.isEmpty(address)) {
            txtAdTitle.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
        } else {
            txtAdTitle.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.VISIBLE);
            txtAddress.setText(address);
        }

        //根据当前服务环境显示版本
        if (DataUtils.getInt("developer_service", MfunSdk.getDefultEnvironment()) == 1) {
            txtVersion.setText("staing version");
        } else {
            String pkgName = getPackageName();
            if (!TextUtils.isEmpty(pkgName) && mPageName.equals(pkgName)) {
                try {
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
                    //获取版本名
                    String versionName = packageInfo.versionName;
                    txtVersion.setText("v" + versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                txtVersion.setText(getString(R.string.mfun_version_name));
            }
        }
        // Runs last so the views it toggles are already bound.
        checkDeveloper();
    }

    /**
     * Both counters serve only the version-tap gesture. firstTime starts at 0, so the first tap
     * always opens a new window.
     */
    private long firstTime = 0;
    private int clickCount = 0;
}
