/*
 * Connects ResetWalletPwdActivity's annotated fields to views found under a root view and sends
 * clicks on four of them to its Onclick method. The constructor looks up each view, assigns it to
 * the activity field and, for clickable ones, keeps its own reference so that unbind can later
 * remove the listener. unbind may run only once; it nulls every field and detaches all four
 * listeners.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class ResetWalletPwdActivity_ViewBinding implements Unbinder {
  private ResetWalletPwdActivity target;

  /**
   * These four fields hold the clickable views so that unbind can clear their listeners after the
   * activity's own fields have been nulled.
   */
  private View view2131427374;

  private View view2131427671;

  private View view2131427382;

  private View view2131427749;

  @UiThread
  public ResetWalletPwdActivity_ViewBinding(ResetWalletPwdActivity target) {
    // Without an explicit root, the window's decor view is searched, so every id in the activity's
    // content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetWalletPwdActivity_ViewBinding(final ResetWalletPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'Onclick'");
    target.btnBack = view;
    view2131427374 = view;
    // A debouncing listener drops further clicks that come right after one has been handled, so a
    // double tap on confirm does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.txtHit = Utils.findRequiredViewAsType(source, R.id.txt_hit, "field 'txtHit'", TextView.class);
    target.editPrivateKey = Utils.findRequiredViewAsType(source, R.id.edit_privatekey, "field 'editPrivateKey'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPwd'", EditText.class);
    target.editConifrm = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConifrm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'Onclick'");
    // castView checks that the view is a TextView before it is assigned, so a layout with the
    // wrong widget type fails here rather than later.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131427382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_type, "field 'selectType' and method 'Onclick'");
    target.selectType = view;
    view2131427671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    // viewBg is kept as a plain View, so no cast is needed.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    view = Utils.findRequiredView(source, R.id.parentLy, "field 'parentLy' and method 'Onclick'");
    target.parentLy = Utils.castView(view, R.id.parentLy, "field 'parentLy'", RelativeLayout.class);
    view2131427749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetWalletPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, showLoading and hideLoading find viewBg null and skip their work.
    target.btnBack = null;
    target.txtHit = null;
    target.editPrivateKey = null;
    target.editPwd = null;
    target.editConifrm = null;
    target.btnConfirm = null;
    target.selectType = null;
    target.txtType = null;
    target.viewBg = null;
    target.parentLy = null;

    // Listeners are removed so the detached views no longer hold the activity through the
    // anonymous listener classes.
    view2131427374.setOnClickListener(null);
    view2131427374 = null;
    view2131427382.setOnClickListener(null);
    view2131427382 = null;
    view2131427671.setOnClickListener(null);
    view2131427671 = null;
    view2131427749.setOnClickListener(null);
    view2131427749 = null;
  }
}
