/*
 * Shows a login prompt built on the framework DialogFragment and reports the user's choice to a
 * callback. The login button reports true. A view destroyed while a callback is still set reports
 * false. A no-title window is requested while the view is created.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mirotor.mfun.sdk.R;

public class LoginFragmentDialog extends DialogFragment {
    private Callback mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The feature request must come before the dialog's content is set, which happens after
        // this view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.mfun_dialog_login, container);
        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is copied to a local and the field is cleared before dismissing.
                // When onDestroyView then runs, it sees null and does not also send false.
                Callback callback = mCallback;
                mCallback = null;
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onClickResult(true);
                }
            }
        });
        return view;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Cancel behaviour is set on the dialog object itself, right after it is created.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view destruction; the login button clears the callback first, so after it
        // reports true the callback does not also receive false.
        if (mCallback != null) {
            mCallback.onClickResult(false);
        }
    }

    public interface Callback {
        void onClickResult(boolean result);
    }
}
