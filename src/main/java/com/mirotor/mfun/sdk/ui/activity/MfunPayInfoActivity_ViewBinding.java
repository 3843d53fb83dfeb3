/*
 * Connects MfunPayInfoActivity's view fields to its layout and later undoes that. The constructor
 * looks up each view by id under a source view, the window's decor view by default, and stores it
 * in the activity. It gives btn_back, btn_submit and view_bg debounced click listeners that all
 * call the activity's Onclick. unbind clears the fields and listeners and works only once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class MfunPayInfoActivity_ViewBinding implements Unbinder {
  private MfunPayInfoActivity target;

  private View btnBackView;
  private View btnSubmitView;
  private View viewBgView;

  @UiThread
  public MfunPayInfoActivity_ViewBinding(MfunPayInfoActivity target) {
    // The search root defaults to the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MfunPayInfoActivity_ViewBinding(final MfunPayInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing any
    // bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'Onclick'");
    target.btnBack = view;
    btnBackView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a posted
    // reset runs, so a double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txt_coins, "field 'txtCoins'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'Onclick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.txtPayee = Utils.findRequiredViewAsType(source, R.id.txt_payee, "field 'txtPayee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'Onclick'");
    target.viewBg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.payContainer = Utils.findRequiredView(source, R.id.pay_container, "field 'payContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MfunPayInfoActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtCoins = null;
    target.txtName = null;
    target.btnSubmit = null;
    target.txtPayee = null;
    target.viewBg = null;
    target.payContainer = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}
