/*
 * Connects SettingsActivity's annotated fields to views in its layout and routes clicks from six
 * views to its onClick. The constructor looks up each view by id and assigns the matching field.
 * Clickable views are also kept in private fields, so unbind can detach their listeners after it
 * has cleared the activity fields. Binding must happen after the layout is set.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * These hold the clickable views separately from the activity fields, because unbind nulls
     * those fields before it removes the listeners.
     */
    private View view2131427374;
    private View view2131427664;
    private View view2131427660;
    private View view2131427921;
    private View view2131427646;
    private View view2131427945;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Binds against the window's decor view, so setContentView must have run first or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent from the layout, so
        // a missing view fails at bind time rather than showing up later as a null.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'onClick'");
        target.back = view;
        view2131427374 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on with a post to the main thread. A second click on any bound view before then is
        // dropped, which also paces the repeated taps counted on the version label.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
        target.layoutName = view;
        view2131427664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_export, "field 'layoutExport' and method 'onClick'");
        target.layoutExport = view;
        view2131427660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only assigned. The radio group and the logout button
        // get their listeners later, in checkDeveloper.
        target.layoutAddress = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
        target.txtAdTitle = Utils.findRequiredViewAsType(source, R.id.txt_address_title, "field 'txtAdTitle'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_copy, "field 'copy' and method 'onClick'");
        target.copy = view;
        view2131427921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "field 'about' and method 'onClick'");
        target.about = view;
        view2131427646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.group_service, "field 'radioGroup'", RadioGroup.class);
        target.radioProduction = Utils.findRequiredViewAsType(source, R.id.radio_production, "field 'radioProduction'", RadioButton.class);
        target.radioStaging = Utils.findRequiredViewAsType(source, R.id.radio_staging, "field 'radioStaging'", RadioButton.class);
        target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_version, "field 'txtVersion' and method 'onClick'");
        // The view is looked up once as a plain View for the listener, then cast for the TextView
        // field; castView fails with the given description if the type does not match.
        target.txtVersion = Utils.castView(view, R.id.txt_version, "field 'txtVersion'", TextView.class);
        view2131427945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.layoutName = null;
        target.layoutExport = null;
        target.layoutAddress = null;
        target.txtAdTitle = null;
        target.txtAddress = null;
        target.copy = null;
        target.about = null;
        target.radioGroup = null;
        target.radioProduction = null;
        target.radioStaging = null;
        target.layoutService = null;
        target.txtVersion = null;
        target.btnLogout = null;

        // Removing the listeners stops further onClick calls into an activity whose fields are now
        // null.
        view2131427374.setOnClickListener(null);
        view2131427374 = null;
        view2131427664.setOnClickListener(null);
        view2131427664 = null;
        view2131427660.setOnClickListener(null);
        view2131427660 = null;
        view2131427921.setOnClickListener(null);
        view2131427921 = null;
        view2131427646.setOnClickListener(null);
        view2131427646 = null;
        view2131427945.setOnClickListener(null);
        view2131427945 = null;
    }
}
