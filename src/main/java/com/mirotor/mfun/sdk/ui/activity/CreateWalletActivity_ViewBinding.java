/*
 * Wires CreateWalletActivity's views and click handlers to the ids in its layout, and later clears
 * those bindings. The constructor finds each required view under a root view, stores it in the
 * activity's fields, and attaches debouncing click listeners that forward to either onViewClicked
 * or onViewClick. The six view fields keep the clickable views so that unbind can detach their
 * listeners. The binding holds the activity only until unbind runs, and unbind must be called
 * exactly once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class CreateWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as already cleared.
     */
    private CreateWalletActivity target;

    /**
     * Each field keeps one view that received a click listener, so unbind can later remove exactly
     * those six listeners.
     */
    private View view2131427610;
    private View view2131427695;
    private View view2131427931;
    private View view2131427395;
    private View view2131427375;
    private View view2131427620;

    public CreateWalletActivity_ViewBinding(CreateWalletActivity target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole
        // window; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CreateWalletActivity_ViewBinding(final CreateWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the quoted description appears in
        // that error message.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        view2131427610 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being dispatched, then forwards the view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and need no stored
        // reference here.
        target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
        target.stubCreate2 = Utils.findRequiredViewAsType(source, R.id.stub_create_2, "field 'stubCreate2'", ViewStub.class);
        target.stubCreate3 = Utils.findRequiredViewAsType(source, R.id.stub_create_3, "field 'stubCreate3'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onViewClicked'");
        target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", TextView.class);
        view2131427931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutCreate1 = Utils.findRequiredView(source, R.id.layout_create_1, "field 'layoutCreate1'");
        // The hint layout, the small and big buttons and the background image go to onViewClick,
        // while imageBack and txtNext go to onViewClicked, so the two handlers serve separate sets
        // of views.
        view = Utils.findRequiredView(source, R.id.mfun_create_layout_hint, "field 'layoutHint' and method 'onViewClick'");
        target.layoutHint = Utils.castView(view, R.id.mfun_create_layout_hint, "field 'layoutHint'", RelativeLayout.class);
        view2131427695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_small, "field 'btnSmall' and method 'onViewClick'");
        target.btnSmall = Utils.castView(view, R.id.btn_small, "field 'btnSmall'", TextView.class);
        view2131427395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_big, "field 'btnBig' and method 'onViewClick'");
        target.btnBig = Utils.castView(view, R.id.btn_big, "field 'btnBig'", TextView.class);
        view2131427375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // img_bg only gets a click listener and no activity field, so only this binding keeps its
        // reference.
        view = Utils.findRequiredView(source, R.id.img_bg, "method 'onViewClick'");
        view2131427620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateWalletActivity target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer holds the views.
        target.imageBack = null;
        target.imageTitle = null;
        target.editPassword = null;
        target.editConfirmPassword = null;
        target.stubCreate2 = null;
        target.stubCreate3 = null;
        target.txtNext = null;
        target.layoutCreate1 = null;
        target.layoutHint = null;
        target.txtContent = null;
        target.btnSmall = null;
        target.btnBig = null;

        // Each anonymous listener captures target, so it is detached before the stored view
        // reference is dropped.
        view2131427610.setOnClickListener(null);
        view2131427610 = null;
        view2131427931.setOnClickListener(null);
        view2131427931 = null;
        view2131427695.setOnClickListener(null);
        view2131427695 = null;
        view2131427395.setOnClickListener(null);
        view2131427395 = null;
        view2131427375.setOnClickListener(null);
        view2131427375 = null;
        view2131427620.setOnClickListener(null);
        view2131427620 = null;
    }
}
