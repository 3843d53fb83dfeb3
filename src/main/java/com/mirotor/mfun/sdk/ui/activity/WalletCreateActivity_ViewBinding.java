/*
 * Binds WalletCreateActivity's annotated fields to views in its layout and routes their clicks.
 * The constructor looks up each id under a root view, casts it to the field's type, and assigns it
 * to the activity. Each clickable view also gets a listener forwarding to onClick or
 * onViewClicked, and a reference to it is kept here. unbind undoes this: it nulls every activity
 * field, then removes each listener through those kept references. Required lookups fail when an
 * id is absent, so binding must follow setContentView, and unbind can run only once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class WalletCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private WalletCreateActivity target;

  /**
   * Kept separately from the activity fields because unbind nulls those fields before it detaches
   * the listeners.
   */
  private View backView;

  private View createView;

  private View importView;

  private View parentLyView;

  private View viewBgView;

  private View imgBgView;

  private View smallView;

  private View bigView;

  private View layoutHintView;

  public WalletCreateActivity_ViewBinding(WalletCreateActivity target) {
    // Uses the window's decor view as the root, so every id must be in the content already set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public WalletCreateActivity_ViewBinding(final WalletCreateActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, and is used in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'onClick'");
    target.back = view;
    backView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been
    // dispatched, so a double tap cannot start two creates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are only looked up and typed; no view reference or listener is
    // stored for them.
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClick'");
    // Looked up untyped first so the same view can receive the listener, then cast for the typed
    // field.
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_import, "field 'btnImport' and method 'onClick'");
    target.btnImport = Utils.castView(view, R.id.btn_import, "field 'btnImport'", TextView.class);
    importView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parentLy, "field 'parentLy' and method 'onClick'");
    target.parentLy = Utils.castView(view, R.id.parentLy, "field 'parentLy'", RelativeLayout.class);
    parentLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading overlay forwards to onClick, where it matches no branch, so tapping it only
    // hides the keyboard.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgBg and the hint layout forward to onViewClicked, which has branches only for btnSmall and
    // btnBig, so their taps do nothing there.
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'onViewClicked'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    imgBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_small, "field 'btnSmall' and method 'onViewClicked'");
    target.btnSmall = Utils.castView(view, R.id.btn_small, "field 'btnSmall'", TextView.class);
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_big, "field 'btnBig' and method 'onViewClicked'");
    target.btnBig = Utils.castView(view, R.id.btn_big, "field 'btnBig'", TextView.class);
    bigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mfun_create_layout_hint, "field 'layoutHint' and method 'onViewClicked'");
    target.layoutHint = Utils.castView(view, R.id.mfun_create_layout_hint, "field 'layoutHint'", RelativeLayout.class);
    layoutHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletCreateActivity target = this.target;
    // A second unbind throws instead of silently running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, showLoading and hideLoading see a null overlay and leave the
    // loading flag unchanged.
    target.back = null;
    target.editPwd = null;
    target.editConfirmPwd = null;
    target.btnCreate = null;
    target.btnImport = null;
    target.parentLy = null;
    target.viewBg = null;
    target.imgBg = null;
    target.txtContent = null;
    target.btnSmall = null;
    target.btnBig = null;
    target.layoutHint = null;

    // Listeners are removed through the stored references because the matching activity fields
    // were already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;
    importView.setOnClickListener(null);
    importView = null;
    parentLyView.setOnClickListener(null);
    parentLyView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    imgBgView.setOnClickListener(null);
    imgBgView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    bigView.setOnClickListener(null);
    bigView = null;
    layoutHintView.setOnClickListener(null);
    layoutHintView = null;
  }
}
