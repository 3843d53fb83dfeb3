/*
 * Binds NotifyDialog's six view fields to views in its layout. The close icon and the confirm
 * button each get a debounced listener that forwards the clicked view to onViewClicked. unbind
 * nulls the fields, detaches both listeners and refuses to run twice.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class NotifyDialog_ViewBinding implements Unbinder {
  private NotifyDialog target;

  private View iconCancelView;

  private View btnConfirmView;

  @UiThread
  public NotifyDialog_ViewBinding(final NotifyDialog target, View source) {
    this.target = target;

    View view;
    target.iconTitle = Utils.findRequiredViewAsType(source, R.id.icon_title, "field 'iconTitle'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // The same found view serves as the btnCancel field after the cast and as a click target. Its
    // raw reference is kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.icon_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.icon_cancel, "field 'btnCancel'", ImageView.class);
    iconCancelView = view;
    // The listener passes the clicked view itself, which the dialog compares against btnCancel and
    // btnConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is handled the same way as the close icon but gets its own listener, so
    // each view debounces on its own.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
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
    NotifyDialog target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTitle = null;
    target.txtTitle = null;
    target.imgContent = null;
    target.txtContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // The listeners are removed through the kept references, since the target's fields were nulled
    // just above.
    iconCancelView.setOnClickListener(null);
    iconCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
