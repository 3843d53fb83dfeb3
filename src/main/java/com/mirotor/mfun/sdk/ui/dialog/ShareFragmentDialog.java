/*
 * Shows a confirm-only result dialog for a share task, choosing a success or failure layout from a
 * boolean argument, and reports to an optional Callback. Clicking confirm dismisses the dialog and
 * reports true. Destroying the view reports false, so a confirm click is followed by a false
 * report as well.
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

import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;

public class ShareFragmentDialog extends DialogFragment {

    /**
     * Optional listener set through setCallback; each use checks it for null, so the dialog also
     * works without one.
     */
    private Callback mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both window calls run before the view is returned, so the title feature request comes
        // before content is attached, and the transparent background lets the layout draw its own
        // shape.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle bundle = getArguments();
        boolean success = false;
        if (bundle != null) {
            // A missing bundle and a missing key both leave success false, so the failure layout
            // is the default.
            success = bundle.getBoolean(MfunContacts.TASK_DIALOG_FRAGMENT);
        }
        View inflate;
        if (success) {
            inflate = inflater.inflate(R.layout.mfun_dialog_task_share_success, container);
        } else {
            inflate = inflater.inflate(R.layout.mfun_dialog_task_share_failure, container);
        }
        View confirm = inflate.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses while allowing state loss, so a click that arrives after the host has
                // saved its state does not throw.
                dismissAllowingStateLoss();
                if (mCallback != null){
                    mCallback.onClickResult(true);
                }
            }
        });
        return inflate;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Runs on every teardown, including after a confirm click, so a listener sees true and
        // then false.
        super.onDestroyView();
        if (mCallback != null) {
            mCallback.onClickResult(false);
        }
    }

    public interface Callback {
        void onClickResult(boolean confirm);
    }
}
