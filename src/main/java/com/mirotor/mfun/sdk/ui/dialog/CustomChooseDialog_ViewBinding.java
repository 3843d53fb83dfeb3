/*
 * Binds CustomChooseDialog's eight view fields from the inflated layout and wires its three
 * clickable views to onViewClicked through ButterKnife's DebouncingOnClickListener. References to
 * the clickable views are kept here so unbind can remove their listeners as well as null the
 * dialog's fields. Both construction and unbind expect every id to be present in the layout, and a
 * second unbind throws.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class CustomChooseDialog_ViewBinding implements Unbinder {
    private CustomChooseDialog target;

    /**
     * Kept so unbind can detach the click listeners after the dialog's own fields have been
     * cleared.
     */
    private View viewBtnCancel;
    private View viewBtnConfirm;
    private View viewTxtOk;

    @UiThread
    public CustomChooseDialog_ViewBinding(CustomChooseDialog target, View source) {
        this.target = target;

        // Found without a type check, because the field is a plain View.
        target.viewParent = Utils.findRequiredView(source, R.id.layout_parent, "field 'viewParent'");
        target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        View view;
        // Looked up once as a View and then cast for the field, so the same object fills btnCancel
        // and carries the click listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        // The debouncing listener drops rapid repeat clicks. It passes the clicked view through,
        // so onViewClicked can compare it with its fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the cancel button: one lookup both fills the field and receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A plain field with no click handling, used only to switch between the two modes.
        target.layoutChoose = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'layoutChoose'", LinearLayout.class);
        // txtOk gets the same handler, so taps on all three clickable views go through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onViewClicked'");
        target.txtOk = Utils.castView(view, R.id.txt_ok, "field 'txtOk'", TextView.class);
        viewTxtOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CustomChooseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeat call fails the check above.
        this.target = null;

        target.viewParent = null;
        target.imageTitle = null;
        target.txtTitle = null;
        target.txtContent = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.layoutChoose = null;
        target.txtOk = null;

        // Removing the listeners stops taps on the detached views from reaching a dialog whose
        // fields are now null.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewTxtOk.setOnClickListener(null);
        viewTxtOk = null;
    }
}
