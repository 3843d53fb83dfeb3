/*
 * Assigns ScanCodeActivity's two annotated view fields from a root view, throwing if either id is
 * missing or has the wrong type. unbind nulls both fields and throws if called a second time.
 * There are no click listeners, so no view references are kept here.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.ui.view.StrokeTextView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // The window's decor view serves as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    this.target = target;

    target.txtWait = Utils.findRequiredViewAsType(source, R.id.txt_wait, "field 'txtWait'", StrokeTextView.class);
    target.imageFeidie = Utils.findRequiredViewAsType(source, R.id.image_feidie, "field 'imageFeidie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWait = null;
    target.imageFeidie = null;
  }
}
