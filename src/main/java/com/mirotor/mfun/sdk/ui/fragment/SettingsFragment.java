/*
 * Shows the user's profile card and a server-driven menu list on a settings screen, and routes
 * taps to wallet, login and feature screens. Views are bound in onCreateView. It then registers
 * for event bus results, replays a cached menu list through onEvent, requests a fresh list and
 * refreshes the card. onEvent and showLoginOrNot both update the shared views, the balance and the
 * list. Menu rows either open a web page or go through startActivityFunction, which dispatches on
 * the link's URI host. The registration made in onCreateView is removed in onDestroyView, so
 * events only arrive while the view exists.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.mfun.proto.config.MeSettingOuterClass;
import com.google.gson.Gson;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.controller.result.StellarResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.QrcodeActivity;
import com.mirotor.mfun.sdk.ui.activity.ScanCodeActivity;
import com.mirotor.mfun.sdk.ui.activity.SplashActivity;
import com.mirotor.mfun.sdk.ui.activity.TransActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;
import com.mirotor.mfun.sdk.ui.adapter.MeDyNamicAdapter;
import com.mirotor.mfun.sdk.ui.dialog.LoginFragmentDialog;
import com.elnolin.common.NoFastClickUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends Fragment {
    @BindView(R2.id.txt_name)
    TextView txtName;
    @BindView(R2.id.txt_adress)
    TextView txtAddress;
    @BindView(R2.id.txt_balance)
    TextView txtBalance;
    @BindView(R2.id.im_qrcode)
    ImageView qrCode;
    @BindView(R2.id.trust_icon)
    ImageView trustIcon;
    @BindView(R2.id.trust)
    View trust;
    @BindView(R2.id.trust_text)
    TextView trustText;
    @BindView(R2.id.txt_copy)
    TextView txtCopy;
    @BindView(R2.id.dyNamicLayList)
    RecyclerView dyNamicLayRecycler;
    @BindView(R2.id.parentLy)
    LinearLayout parentLy;
    @BindView(R2.id.layout_scancode)
    View layoutScanCode;

    /**
     * Created in initRecycler over layDataList itself, so changing that list and then calling a
     * notify method is what updates the rows.
     */
    private MeDyNamicAdapter mDyNamicAdapter;
    private UserPresenter mPresenter;
    private WalletPresenter mWalletPresenter;
    private StellarPresenter stellarPresenter;

    private String title, linkUrl, content, adsVideoUrl, imgUrl;
    private int vid;

    private DecimalFormat decimalFormat;
    /**
     * Shared with the adapter and read by position in the row click listener; its contents are
     * replaced whenever a successful type 1 event arrives.
     */
    private List<MeSettingOuterClass.MeSetting> layDataList = new ArrayList<>();
    /**
     * Last known balance: set by a type 0 event, adjusted by type 11 deltas, and shown by
     * showLoginOrNot only when it is above zero.
     */
    double mBalance;

    @OnClick({R2.id.txt_copy, R2.id.im_qrcode, R2.id.trust, R2.id.layout_scancode})
    public void onClick(View v) {
        // Drops taps that NoFastClickUtils reports as too close together, on top of the bound
        // listeners' own debouncing.
        if (NoFastClickUtils.isFastClick()) return;
        if (v == txtCopy) {//复制 或者 跳转
            // The copy label has three roles: it sends a logged-out user to login, copies the
            // address when a wallet address exists, and otherwise offers wallet creation.
            if (!UserPresenter.getInstance().isLogin()) {
                startToLogin();
            } else if (!TextUtils.isEmpty(stellarPresenter.getAddress())) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown in txtAddress, which showLoginOrNot sets to the
                // presenter's address whenever that address is non-empty.
                ClipData clipData = ClipData.newPlainText("mfun", txtAddress.getText().toString());
                cmb.setPrimaryClip(clipData);
                Toast.makeText(getContext(), getString(R.string.mfun_copy_success), Toast.LENGTH_SHORT).show();
            } else {
                // Wallet creation is refused with a popup only when the login response has no
                // address and the wallet presenter says creation is not allowed; the message
                // embeds the token count from ConfigPresenter.
                if (TextUtils.isEmpty(UserPresenter.getInstance().getLoginResp().getAddr()) && !WalletPresenter.getInstance().canCreateWallet()) {
                    showDisablePopwindow(String.format(getString(R.string.mfun_disable_content), String.valueOf(ConfigPresenter.get().getMBTokenCount())));
                } else
                    ActivityStartManager.startCreateWalletScreen(getContext());
            }
        } else if (v == qrCode) {
            getActivity().startActivity(new Intent(getContext(), QrcodeActivity.class));
        } else if (v == trust) {
            showTrustPopwindow();
        } else if (layoutScanCode == v) {
            Intent in = new Intent();
            in.setClass(getActivity(), ScanCodeActivity.class);
            startActivity(in);
        }
    }

    /**
     * Parses a menu link as a URI and acts on its host, compared ignoring case; for example, a
     * link whose host is "history" opens the wallet screen once checkBind passes. Hosts not listed
     * here do nothing.
     */
    private void startActivityFunction(String type) {
        Uri data = Uri.parse(type);
        String host = data.getHost();
        if ("Transfer".equalsIgnoreCase(host)) {
            //转账页面
            String address = DataUtils.get("KEY_ADDRESS", String.class);
            // A stored address goes straight to the transfer screen; without one, the popup is
            // shown only if checkBind returns true.
            if (!TextUtils.isEmpty(address))
                startActivity(new Intent(getContext(), TransActivity.class));
            else if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin()))
                showDisablePopwindow(getString(R.string.mfun_create_wallet_content));
        } else if ("History".equalsIgnoreCase(host)) {
            //我的钱包
            if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin()))
                ActivityStartManager.startMyWalletScreen(getContext());
        } else if ("PromoCode".equalsIgnoreCase(host)) {
            //兑换码页面
            if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin()))
                ActivityStartManager.startExchangeScreen(getContext());
        } else if ("ReferralCode".equalsIgnoreCase(host)) {
            //邀请列表
            if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin()))
                ActivityStartManager.startInviteList(getContext());
        } else if ("Notification".equalsIgnoreCase(host)) {
            //系统通知
            ActivityStartManager.startNotify(getContext());
        } else if ("Setting".equalsIgnoreCase(host)) {
            //设置
            ActivityStartManager.startSettingScreen(getContext());
        } else if ("Tasklist".equalsIgnoreCase(host)) {
            //任务列表
            if (!UserPresenter.getInstance().isLogin()) {
                startToLogin();
            } else {
                ActivityStartManager.startTaskListScreen(getContext());
            }
        }
    }

    /**
     * Builds a new popup on each call and centres it over parentLy; an empty or null message keeps
     * the layout's own text in disable_content.
     */
    private void showDisablePopwindow(String message) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popuwindow_bind_introduce, null, false);
        if (!TextUtils.isEmpty(message)) {
            TextView disable_content = inflate.findViewById(R.id.disable_content);
            disable_content.setText(message);
        }
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable combined with outside touch lets a tap outside the window dismiss
        // it; the OK button also dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        inflate.findViewById(R.id.ok_bt).setOnClickListener((View v) -> popupWindow.dismiss());
        popupWindow.showAtLocation(parentLy, Gravity.CENTER, 0, 0);
    }

    private void showTrustPopwindow() {
        // Nothing is shown once TRUST_LINE is stored as true, so the popup only appears for a user
        // who is not certified.
        boolean getTrust = DataUtils.getBoolean("TRUST_LINE", false);
        if (getTrust)
            return;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popuwindow_trust, null, false);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(parentLy, Gravity.CENTER, 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mfun_fragment_sdk_settings, container, false);
        // Binding must come before initRecycler and showLoginOrNot, because both use the bound
        // views.
        ButterKnife.bind(this, view);
        mPresenter = UserPresenter.getInstance();
        mWalletPresenter = WalletPresenter.getInstance();
        stellarPresenter = StellarPresenter.getInstance();
        // Registered before the cached list is replayed, so the same onEvent path handles both
        // cached and live data.
        MEventBusHelper.register(this);
        // Changes the process-wide default locale before the formatter is built, so the pattern
        // uses a dot as the decimal separator: 1234.5 formats as 1234.50.
        Locale.setDefault(Locale.US);
        decimalFormat = new DecimalFormat("0.00");
        initRecycler();
        // The cached response JSON is shown first as a synthetic successful type 1 event;
        // meSetting then asks for a fresh list, which arrives through onEvent.
        String jsonObjectResult = DataUtils.get("key_setting_list", String.class);
        if (!TextUtils.isEmpty(jsonObjectResult)) {
            //先显示缓存的设置列表
            MeSettingOuterClass.MeSettingResp object = new Gson().fromJson(jsonObjectResult, MeSettingOuterClass.MeSettingResp.class);
            if (object != null) {
                MfunResultEvent event = new MfunResultEvent();
                event.setSuccess(true);
                event.setType(1);
                event.setData(object.getSettingsList());
                onEvent(event);
            }
        }
        mWalletPresenter.meSetting();
        showLoginOrNot();
        return view;
    }

    /**
     * 界面动态属性（联网修改）
     */
    private void initRecycler() {
        mDyNamicAdapter = new MeDyNamicAdapter(layDataList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dyNamicLayRecycler.setLayoutManager(layoutManager);
        dyNamicLayRecycler.setAdapter(mDyNamicAdapter);

        // Type 0 rows open their link in WebActivity, type 1 rows go to startActivityFunction, and
        // any other type does nothing.
        mDyNamicAdapter.setOnClickListener(postion -> {
            MeSettingOuterClass.MeSetting meSettingEntity = layDataList.get(postion);
            if (meSettingEntity.getType() == 0) {
                WebActivity.startWeb(getActivity(), meSettingEntity.getLink());
            } else if (meSettingEntity.getType() == 1) {
                startActivityFunction(meSettingEntity.getLink());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the card each time the screen resumes, picking up login or wallet changes made
        // on other screens.
        showLoginOrNot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView so that events stop reaching views that are
        // being released.
        MEventBusHelper.unRegister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        boolean isSuccess = event.isSuccess();
        // Type 0 carries the fetched balance, type 11 an amount to add, and type 1 the menu list;
        // other types are ignored.
        switch (event.getType()) {
            //获取余额
            case 0:
                if (isSuccess) {
                    mBalance = (double) event.getData();
                    txtBalance.setText(decimalFormat.format(mBalance));
                    showLoginOrNot();
                } else {
                    // On failure the balance is reset to zero and a login dialog is shown through
                    // the activity's framework fragment manager.
                    mBalance = 0D;
                    showLoginOrNot();
                    LoginFragmentDialog dialog = new LoginFragmentDialog();
                    dialog.show(getActivity().getFragmentManager(), null);
                }
                break;
            //更新余额
            case 11:
                // Adds the delta to the stored balance; for example, 10.0 plus 2.5 shows 12.50.
                double balance = (Double) event.getData();
                mBalance = mBalance + balance;
                txtBalance.setText(decimalFormat.format(mBalance));
                break;
            case 1:
                if (isSuccess) {
                    List<MeSettingOuterClass.MeSetting> settingsList = (List<MeSettingOuterClass.MeSetting>) event.getData();
                    // The list is cleared and refilled in place because the adapter holds this
                    // same list object.
                    layDataList.clear();
                    mDyNamicAdapter.notifyDataSetChanged();
                    layDataList.addAll(settingsList);
                    if (mDyNamicAdapter != null) {
                        // The red dot appears only when the main notice time is later than the one
                        // saved for this screen; if both keys are missing, both read 0 and no dot
                        // appears.
                        int mainTime = DataUtils.getInt("main_notice_time", 0);
                        int meTime = DataUtils.getInt("ME_NOTICE_TIME", 0);
                        mDyNamicAdapter.setShowRedDot(mainTime > meTime);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen started by startToLogin triggers a
        // refresh.
        if (requestCode == MainActivity.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            showLoginOrNot();
        }
    }

    /**
     * Redraws the card from the current login, wallet and trust state. Because events can call it,
     * it returns early when the fragment is not attached.
     */
    private void showLoginOrNot() {
        String Address = stellarPresenter.getAddress();
        if (!isAdded())
            return;
        if (UserPresenter.getInstance().isLogin()) {
            // Decodes the username bytes with the platform default charset.
            String name = new String(mPresenter.getLoginResp().getUsername().toByteArray());
            txtName.setText(name);
            // A zero balance leaves the existing text in place instead of writing 0.00.
            if (mBalance > 0D) {
                txtBalance.setText(decimalFormat.format(mBalance));
            }
            if (TextUtils.isEmpty(Address)) {
                txtCopy.setText(getString(R.string.mfun_bind_wallet));
                txtAddress.setVisibility(View.GONE);
                qrCode.setVisibility(View.GONE);
            } else {
                txtCopy.setText(getString(R.string.mfun_copy_it));
                txtAddress.setVisibility(View.VISIBLE);
                qrCode.setVisibility(View.VISIBLE);
                txtAddress.setText(Address);
            }
        } else {
            txtCopy.setText(getString(R.string.mfun_bind_wallet));
            txtName.setText(getString(R.string.mfun_user_name));
            txtAddress.setVisibility(View.GONE);
            qrCode.setVisibility(View.GONE);
            txtAddress.setText("");
            txtBalance.setText(decimalFormat.format(0));
        }

        //trust狀態控制
        boolean getTrust = DataUtils.getBoolean("TRUST_LINE", false);
        // The certified state takes priority over the checking state; when neither flag is set,
        // the trust view keeps whatever state it already had.
        if (getTrust) {
            trust.setVisibility(View.VISIBLE);
            trust.setBackgroundResource(R.drawable.round_edit_green_translate_r6);
            trustIcon.setImageResource(R.mipmap.ic_trust);
            trustText.setText(getString(R.string.mfun_certified));
            trustText.setTextColor(getResources().getColor(R.color.mfun_GREEN));
        } else if (DataUtils.getBoolean("TRUST_CHECKING", false)){
            trust.setVisibility(View.VISIBLE);
            trust.setBackgroundResource(R.drawable.round_edit_white_translate_r6);
            trustIcon.setImageResource(R.mipmap.ic_no_trust);
            trustText.setText(getString(R.string.mfun_non_certified));
            trustText.setTextColor(getResources().getColor(R.color.mfun_white));
        }
        if (mDyNamicAdapter != null) {
            int mainTime = DataUtils.getInt("main_notice_time", 0);
            int meTime = DataUtils.getInt("ME_NOTICE_TIME", 0);
            mDyNamicAdapter.setShowRedDot(mainTime > meTime);
        }

    }

    /**
     * Started for a result so that onActivityResult can refresh the card after login.
     */
    private void startToLogin() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        startActivityForResult(intent, MainActivity.LOGIN_REQUEST_CODE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StellarResultEvent event) {
        // Only type 0 from the Stellar side triggers a refresh; other types are ignored.
        switch (event.getType()) {
            case 0:
                showLoginOrNot();
                break;
        }
    }

}
