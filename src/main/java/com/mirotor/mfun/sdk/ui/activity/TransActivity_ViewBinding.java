/*
 * Copies TransActivity's two input fields, scan view and loading overlay from a root view into its
 * fields. Clicks on the scan, back and submit views are sent to Onclick, and unbind undoes both.
 * Back and submit are bound only for clicks and are never stored in activity fields. Every lookup
 * is required, so a missing id stops construction with an exception.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class TransActivity_ViewBinding implements Unbinder {
    private TransActivity target;

    private View transferCodeView;
    private View btnBackView;
    private View btnSubmitView;

    public TransActivity_ViewBinding(TransActivity target) {
        // Searching the decor view requires the activity's layout to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TransActivity_ViewBinding(final TransActivity target, View source) {
        this.target = target;

        View view;
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.editMfun = Utils.findRequiredViewAsType(source, R.id.edit_mfun, "field 'editMfun'", EditText.class);
        // The scan view becomes both the activity's scanQR field and a click source. That is why
        // Onclick can compare it by identity.
        view = Utils.findRequiredView(source, R.id.transfer_code, "field 'scanQR' and method 'Onclick'");
        target.scanQR = view;
        transferCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.loading = Utils.findRequiredView(source, R.id.view_bg, "field 'loading'");
        // This lookup's description names only the method, because btn_back is needed for its
        // click listener and not as a field.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'Onclick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'Onclick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a repeated unbind throw instead of running twice.
        TransActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editAddress = null;
        target.editMfun = null;
        target.scanQR = null;
        target.loading = null;

        // The listeners capture the activity, so removing them lets the views let go of it.
        transferCodeView.setOnClickListener(null);
        transferCodeView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
