/*
 * Connects PaySuccessActivity's confirm and back buttons to its Onclick through debouncing
 * listeners. No target fields are assigned; only the two views are kept, so unbind can detach
 * their listeners.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

/**
 * MFunPay 支付成功
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view7f0b0035;

  private View view7f0b002e;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Only the click method uses these views, so they are looked up but never cast or stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'Onclick'");
    view7f0b0035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'Onclick'");
    view7f0b002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared next; no target fields need nulling, since
    // none were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0b0035.setOnClickListener(null);
    view7f0b0035 = null;
    view7f0b002e.setOnClickListener(null);
    view7f0b002e = null;
  }
}
