/*
 * Shows a dialog that back and outside touches cannot close, with one button that opens the
 * create-wallet screen via ActivityStartManager. A click dismisses the dialog and reports true to
 * the Callback. The view's destruction then reports false, so after a click the callback sees true
 * followed by false.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;

public class BindETHFragmentDialog extends DialogFragment {
    private Callback mCallback;

    public BindETHFragmentDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.mfun_dialog_bind_eth, container);
        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStartManager.startCreateWalletScreen(getActivity());
                // Allowing state loss lets the dismissal go through even if the host has saved its
                // state after the new screen was started.
                dismissAllowingStateLoss();
                if (mCallback != null) {
                    mCallback.onClickResult(true);
                }
            }
        });

        return view;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With both flags off, the dialog closes only through the button or a programmatic
        // dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCallback != null) {
            // Reported on every teardown, including the one that follows the button's true result.
            mCallback.onClickResult(false);
        }
    }

    public interface Callback {
        void onClickResult(boolean result);
    }
}
