/*
 * Binds CustomScanActivity's light-switch button and barcode view, routes debounced clicks on the
 * button to swichLight, and clears everything on a single unbind call.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mirotor.mfun.sdk.R;

public class CustomScanActivity_ViewBinding implements Unbinder {
  private CustomScanActivity target;

  private View view2131427397;

  public CustomScanActivity_ViewBinding(CustomScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomScanActivity_ViewBinding(final CustomScanActivity target, View source) {
    this.target = target;

    View view;
    // The button is stored both as the activity's swichLight field and in view2131427397, so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'swichLight' and method 'swichLight'");
    target.swichLight = Utils.castView(view, R.id.btn_switch, "field 'swichLight'", TextView.class);
    view2131427397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.swichLight();
      }
    });
    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    CustomScanActivity target = this.target;
    // Throws if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swichLight = null;
    target.mDBV = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    view2131427397.setOnClickListener(null);
    view2131427397 = null;
  }
}
