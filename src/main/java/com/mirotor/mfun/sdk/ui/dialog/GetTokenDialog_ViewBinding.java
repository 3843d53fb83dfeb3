/*
 * Connects GetTokenDialog's annotated fields to views in its inflated layout and routes clicks on
 * the OK view to onViewClicked. unbind reverses all of this, so the dialog holds no views after
 * its view is destroyed.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class GetTokenDialog_ViewBinding implements Unbinder {
  private GetTokenDialog target;

  private View txtOkView;

  @UiThread
  public GetTokenDialog_ViewBinding(final GetTokenDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the message.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    txtOkView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps dismisses and
    // notifies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTokenDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.layoutContent = null;

    txtOkView.setOnClickListener(null);
    txtOkView = null;
  }
}
