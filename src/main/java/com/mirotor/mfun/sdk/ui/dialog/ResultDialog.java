/*
 * Builds an AppCompat alert dialog around a custom layout with a title, a detail line and a
 * confirm button. init supplies the text and an optional click listener before showing. An empty
 * title or detail leaves the layout's default text. Without a listener, confirm only dismisses.
 * After recreation from saved state the dialog dismisses itself instead of rebuilding, since
 * init's values are held only in memory.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirotor.mfun.sdk.R;

public class ResultDialog extends DialogFragment {
    @BindView(R.id.text_title)
    TextView titleView;
    @BindView(R.id.text_detail)
    TextView detailView;
    @BindView(R.id.btn_confirm)
    Button confirmView;

    private View.OnClickListener mConfirmListener;
    private String title;
    private String detail;
    private Unbinder mUnbinder;

    public ResultDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The visible content is the view the builder received in onCreateDialog; this override
        // only clears the window background.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.mfun_dialog_result, null);

        if (savedInstanceState != null) {
            // restored after recreation: dismiss and return a bare dialog instead of rebuilding it
            dismissAllowingStateLoss();
            return builder.create();
        }

        // Binding happens here because the layout is inflated here, before any view callback runs.
        mUnbinder = ButterKnife.bind(this, contentView);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(detail)) {
            detailView.setText(detail);

        }

        if (mConfirmListener != null) {
            // A caller's listener replaces the default dismiss entirely, so that listener must
            // close the dialog itself if closing is needed.
            confirmView.setOnClickListener(mConfirmListener);
        } else {
            confirmView.setOnClickListener(v -> {
                dismiss();
            });

        }

        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != mUnbinder) {
            // mUnbinder stays null when onCreateDialog took the saved-state branch and returned
            // early.
            mUnbinder.unbind();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Call this before show; the values are read only while the dialog is being built.
     */
    public void init(String t, String d, View.OnClickListener l) {
        this.title = t;
        this.detail = d;
        this.mConfirmListener = l;
    }
}
