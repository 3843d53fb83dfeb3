/*
 * Shows a title-less, transparent-backed dialog that reports a reward amount, using the framework
 * android.app.DialogFragment. The amount is read as a double from the fragment arguments and
 * formatted into a string resource. The dialog can be closed by back or by a touch outside it.
 * When its view is destroyed, a registered Callback receives false.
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

public class AdsCongratulationsFragmentDialog extends DialogFragment {
    private Callback mCallback;

    public AdsCongratulationsFragmentDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before any content is set on the window, which is why it comes
        // ahead of inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle args = getArguments();
        // Stays 0 when no arguments were set, so the tip shows "0.0", because String.valueOf of a
        // double always prints a decimal part; a stored 2.5 shows as "2.5".
        double reward = 0;
        if (args != null) {
            reward = args.getDouble(MfunContacts.TASK_DIALOG_FRAGMENT);
        }
        View view = inflater.inflate(R.layout.mfun_dialog_ads_complete, container);
        TextView rewardTips = view.findViewById(R.id.rewardTips);
        // The reward is substituted as a string into the format from ads_reward_tips.
        rewardTips.setText(String.format(getString(R.string.ads_reward_tips), String.valueOf(reward)));
        return view;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCallback != null) {
            // Fires on every view teardown, whether by back, an outside touch or a programmatic
            // dismiss, and always passes false.
            mCallback.onClickResult(false);
        }
    }

    public interface Callback {
        void onClickResult(boolean result);
    }
}
