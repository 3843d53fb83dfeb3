/*
 * Binds ExchangeActivity's back button, key field, submit button, loading overlay and result text
 * by id. It sends debounced clicks on the three clickable views to one OnClick method, which tells
 * them apart by identity. unbind clears the fields and listeners once, and a second call throws.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View view2131427374;
  private View view2131427396;
  private View view2131427956;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The back button is stored as a plain View with no cast, matching the field's type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'OnClick'");
    target.back = view;
    view2131427374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.editKey = Utils.findRequiredViewAsType(source, R.id.edit_key, "field 'editKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'OnClick'");
    target.submit = view;
    view2131427396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The loading overlay also routes clicks to OnClick, where that branch does nothing, so a tap
    // on the overlay only hides the keyboard.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'loading' and method 'OnClick'");
    target.loading = view;
    view2131427956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editKey = null;
    target.submit = null;
    target.loading = null;
    target.result = null;

    // Removing these listeners drops their captured reference to the activity.
    view2131427374.setOnClickListener(null);
    view2131427374 = null;
    view2131427396.setOnClickListener(null);
    view2131427396 = null;
    view2131427956.setOnClickListener(null);
    view2131427956 = null;
  }
}
