/*
 * Finds PaymentActivity's views in a root view, assigns them to its fields, and sends clicks on
 * submit, the overlay, the forgot link and the back button to target.Onclick. Each clickable view
 * is also kept in a field so unbind can remove its listener. unbind clears every field and
 * listener and works only once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    private View view2131427396;
    private View view2131427956;
    private View view2131427924;
    private View view2131427374;

    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws an exception that carries this
        // description.
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_mfun_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'Onclick'");
        target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", TextView.class);
        view2131427396 = view;
        // A debounced listener ignores a rapid second tap, so one press gives one submit call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'Onclick'");
        target.viewBg = view;
        view2131427956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // Bound as a plain View with no listener; PaymentActivity only measures it to size the
        // overlay.
        target.payContainer = Utils.findRequiredView(source, R.id.container, "field 'payContainer'");
        view = Utils.findRequiredView(source, R.id.txt_forgot, "field 'forgot' and method 'Onclick'");
        target.forgot = view;
        view2131427924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // The back button gets a listener but no field; Onclick recognises it by id.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'Onclick'");
        view2131427374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPassword = null;
        target.submit = null;
        target.viewBg = null;
        target.payContainer = null;
        target.forgot = null;

        // Detaching the listeners drops their references to the activity.
        view2131427396.setOnClickListener(null);
        view2131427396 = null;
        view2131427956.setOnClickListener(null);
        view2131427956 = null;
        view2131427924.setOnClickListener(null);
        view2131427924 = null;
        view2131427374.setOnClickListener(null);
        view2131427374 = null;
    }
}
