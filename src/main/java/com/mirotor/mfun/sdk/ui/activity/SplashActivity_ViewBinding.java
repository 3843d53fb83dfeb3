/*
 * Connects SplashActivity's annotated fields to its layout and sends clicks from the hint, login
 * and register views to onViewClicked. Each clickable view is also kept in a private field, so
 * unbind can remove its listener after it has cleared the activity fields.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View view2131427925;
    private View view2131427387;
    private View view2131427392;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // txtTitle and line are only assigned and get no click handling. Binding fails with the
        // given description if either id is missing from the layout.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_hint, "field 'txtHint' and method 'onViewClicked'");
        target.txtHint = Utils.castView(view, R.id.txt_hint, "field 'txtHint'", TextView.class);
        view2131427925 = view;
        // The debouncing listener accepts one click per main-thread post across all bound views,
        // so rapid double taps start only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        view2131427387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
        target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
        view2131427392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtHint = null;
        target.line = null;
        target.btnLogin = null;
        target.btnRegist = null;

        // Detaches each listener through the saved reference so later clicks no longer reach the
        // activity.
        view2131427925.setOnClickListener(null);
        view2131427925 = null;
        view2131427387.setOnClickListener(null);
        view2131427387 = null;
        view2131427392.setOnClickListener(null);
        view2131427392 = null;
    }
}
