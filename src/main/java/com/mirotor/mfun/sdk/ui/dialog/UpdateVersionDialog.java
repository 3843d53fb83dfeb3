/*
 * Offers an app update using the latest and minimum versions cached by ConfigPresenter, and sends
 * the user to the app's Google Play listing. When no latest version is known, the dialog dismisses
 * itself and shows no view. When the installed version code is below the minimum, the dialog
 * becomes non-cancelable and hides the cancel button, leaving only confirm. ButterKnife binds the
 * views and the click handler in onCreateView and releases them in onDestroyView. Confirm tries a
 * market URL first and falls back to a web URL when nothing handles the market one.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadara.mfun.proto.config.CheckVersion;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.utils.UtilsMfun;

public class UpdateVersionDialog extends DialogFragment {

    /**
     * These fields are filled by the ButterKnife binding and are non-null only between bind in
     * onCreateView and unbind in onDestroyView.
     */
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.txt_content)
    TextView txtContent;
    @BindView(R2.id.btn_cancel)
    TextView btnCancel;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R2.id.layout_choose)
    LinearLayout layoutChoose;
    @BindView(R2.id.title_bg)
    ImageView titleBg;
    @BindView(R2.id.icon_title)
    ImageView iconTitle;
    private Unbinder unbinder;
    /**
     * Each prefix is completed with the package name; the web form is used only when no activity
     * resolves the market form.
     */
    public static String GooglePlayHead = "https://play.google.com/store/apps/details?id=";
    public static String GooglePlayStore = "market://details?id=";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CheckVersion.Version lastVersion = ConfigPresenter.get().getLastVersion();
        CheckVersion.Version minVersion = ConfigPresenter.get().getMinVersion();
        // Without a latest version there is nothing to offer, so the dialog closes and returns no
        // view.
        if (lastVersion == null){
            dismiss();
            return null;
        }
        long appVersion = UtilsMfun.getAppVersion();
        // below the minimum version the update is mandatory
        if (minVersion != null && appVersion < minVersion.getCode()) {
            // Example: installed code 5 with minimum 7 makes the dialog ignore outside touches and
            // back presses. With minimum 5 it stays cancelable, because the comparison is strict.
            getDialog().setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        unbinder = ButterKnife.bind(this, view);

        // This check repeats after binding because btnCancel is only set once ButterKnife.bind has
        // run.
        if (minVersion != null && appVersion < minVersion.getCode()) {
            btnCancel.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null when onCreateView returned early, so unbinding is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R2.id.btn_cancel, R2.id.btn_confirm})
    public void onViewClicked(View view) {
        // Any click other than cancel, which here means confirm, starts the update.
        if (view == btnCancel) {
            dismiss();
        } else {
            updateApp();
        }
    }

    public void updateApp() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(getCurrentGooglePlayMarketUrl()));

        // resolveActivity returns null when no installed app handles the URI, so startActivity
        // runs only when a handler exists and cannot throw ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            intent.setData(Uri.parse(getCurrentGooglePlayUrl()));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    public String getCurrentGooglePlayUrl() {
        String url;
        try {
            // Asks the package manager for the running package's own info; the caught exception
            // yields a null URL.
            String packageName = getActivity().getPackageManager().
                    getPackageInfo(getActivity().getPackageName(), 0).packageName;
            url = GooglePlayHead + packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            url = null;
        }
        return url;
    }

    public String getCurrentGooglePlayMarketUrl() {
        String url;
        try {
            String packageName = getActivity().getPackageManager().
                    getPackageInfo(getActivity().getPackageName(), 0).packageName;
            url = GooglePlayStore + packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            url = null;
        }
        return url;
    }
}
