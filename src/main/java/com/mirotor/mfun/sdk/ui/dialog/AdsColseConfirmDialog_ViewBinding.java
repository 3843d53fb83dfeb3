/*
 * Binds the two buttons of AdsColseConfirmDialog from an inflated view and clears them again,
 * following ButterKnife's Unbinder contract.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class AdsColseConfirmDialog_ViewBinding implements Unbinder {
    private AdsColseConfirmDialog target;

    @UiThread
    public AdsColseConfirmDialog_ViewBinding(AdsColseConfirmDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has another type, so a mismatched
        // layout fails at bind time instead of leaving a null field.
        target.cancelView = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelView'", Button.class);
        target.confirmView = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmView'", Button.class);
    }

    @Override
    public void unbind() {
        AdsColseConfirmDialog target = this.target;
        // A second unbind is rejected. The target is dropped first, so this binding holds no
        // dialog reference afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelView = null;
        target.confirmView = null;
    }
}
