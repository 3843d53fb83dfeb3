/*
 * Assigns GoogleCpiDialog's four view fields from its layout and sends debounced clicks on the OK
 * view to onViewClicked. unbind nulls those fields and detaches the listener.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class GoogleCpiDialog_ViewBinding implements Unbinder {
  private GoogleCpiDialog target;

  private View okBtView;

  @UiThread
  public GoogleCpiDialog_ViewBinding(final GoogleCpiDialog target, View source) {
    this.target = target;

    View view;
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.disable_content, "field 'txtContent'", TextView.class);
    // The OK view is both a field and a click target. It is fetched once, cast to TextView for the
    // field, and kept uncast so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ok_bt, "field 'ok_bt' and method 'onViewClicked'");
    target.ok_bt = Utils.castView(view, R.id.ok_bt, "field 'ok_bt'", TextView.class);
    okBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // No cast is needed here, because layoutCpi is a plain View.
    target.layoutCpi = Utils.findRequiredView(source, R.id.layout_cpi_days, "field 'layoutCpi'");
    target.txtHint2 = Utils.findRequiredViewAsType(source, R.id.txt_hint_2, "field 'txtHint2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleCpiDialog target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.ok_bt = null;
    target.layoutCpi = null;
    target.txtHint2 = null;

    okBtView.setOnClickListener(null);
    okBtView = null;
  }
}
