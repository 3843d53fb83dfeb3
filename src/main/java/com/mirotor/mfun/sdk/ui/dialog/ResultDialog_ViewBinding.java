/*
 * Assigns ResultDialog's title, detail and confirm views from its layout, and unbind nulls them.
 * No click listener is set here; the dialog sets its confirm listener itself.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class ResultDialog_ViewBinding implements Unbinder {
  private ResultDialog target;

  @UiThread
  public ResultDialog_ViewBinding(ResultDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'detailView'", TextView.class);
    // The lookup throws if the confirm id is missing or the view is not a Button, naming the field
    // in the message.
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultDialog target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.detailView = null;
    target.confirmView = null;
  }
}
