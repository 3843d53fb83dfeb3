/*
 * Looks up the title, detail and both buttons of ConfirmDialog in the inflated view and stores
 * them in its package-visible fields; unbind nulls them again.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the expected class, so
        // binding fails at once rather than leaving a null field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
        target.detailView = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'detailView'", TextView.class);
        target.cancelView = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelView'", Button.class);
        target.confirmView = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmView'", Button.class);
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target;
        // Only one unbind is allowed per binding; a repeat call throws because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to views of the destroyed layout.
        target.titleView = null;
        target.detailView = null;
        target.cancelView = null;
        target.confirmView = null;
    }
}
