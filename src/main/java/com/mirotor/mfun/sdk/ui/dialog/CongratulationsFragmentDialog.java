/*
 * Shows a title-less, transparent-backed dialog that reports a whole-number reward read from the
 * fragment arguments, using the framework android.app.DialogFragment. The number is formatted into
 * the reward_tips string. Back and outside touches can close the dialog. When the view is
 * destroyed, a registered Callback receives false.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;

public class CongratulationsFragmentDialog extends DialogFragment {
    private Callback mCallback;

    public CongratulationsFragmentDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The feature request has to come before content is set on the window, so it precedes
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle args = getArguments();
        // Stays 0 when there are no arguments. A stored 5 shows as "5", and a value stored under
        // the key as another type reads as 0 through Bundle.getInt.
        int reward = 0;
        if (args != null) {
            reward = args.getInt(MfunContacts.TASK_DIALOG_FRAGMENT);
        }
        View view = inflater.inflate(R.layout.mfun_dialog_task_complete, container);
        TextView rewardTips = view.findViewById(R.id.rewardTips);
        // The reward is passed as a string into the reward_tips format.
        rewardTips.setText(String.format(getString(R.string.reward_tips), String.valueOf(reward)));
        return view;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both flags on, so back or a touch outside closes the dialog and leads to onDestroyView.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCallback != null) {
            // Called on every teardown, however the dialog was closed, and always with false.
            mCallback.onClickResult(false);
        }
    }

    public interface Callback {
        void onClickResult(boolean result);
    }
}
