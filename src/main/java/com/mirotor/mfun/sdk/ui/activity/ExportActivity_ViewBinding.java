/*
 * Connects ExportActivity's views to its fields with ButterKnife's lookup helpers, searching from
 * a root view, and sends clicks from seven of those views to the activity's single onClick method.
 * The constructor needs the activity's content view to be set already, because every lookup throws
 * if its id is missing. unbind undoes the work: it nulls the twelve view fields, removes the seven
 * click listeners and drops the target, so calling it a second time throws.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class ExportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the sign that the bindings are already gone.
   */
  private ExportActivity target;

  /**
   * This field and the six like it keep each view that got a click listener, so unbind can still
   * remove the listener after the activity's own fields have been nulled.
   */
  private View view7f0b002e;

  private View view7f0b0157;

  private View view7f0b0268;

  private View view7f0b0036;

  private View view7f0b0030;

  private View view7f0b0261;

  private View view7f0b0274;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window.
   */
  public ExportActivity_ViewBinding(ExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings only name the field and method for the exception message that a failed
   * lookup or a wrong view type produces.
   */
  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'onClick'");
    target.back = view;
    view7f0b002e = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards one; all seven
    // clickable views reach the same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_type, "field 'layoutSelect' and method 'onClick'");
    target.layoutSelect = view;
    view7f0b0157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks that the found view really is a TextView, so a layout change to another
    // widget type fails here rather than later.
    view = Utils.findRequiredView(source, R.id.txt_type, "field 'txtType' and method 'onClick'");
    target.txtType = Utils.castView(view, R.id.txt_type, "field 'txtType'", TextView.class);
    view7f0b0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f0b0036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view7f0b0030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views only become fields and get no listener; edit_password must be an EditText
    // and the two result texts must be TextViews.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editText'", EditText.class);
    target.layoutChoose = Utils.findRequiredView(source, R.id.layout_choose, "field 'layoutChoose'");
    target.layoutResult = Utils.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
    target.txtResultType = Utils.findRequiredViewAsType(source, R.id.txt_result_type, "field 'txtResultType'", TextView.class);
    target.txtResultHit = Utils.findRequiredViewAsType(source, R.id.txt_result_hit, "field 'txtResultHit'", TextView.class);
    // The result content text is both bound as a TextView and clickable, so onClick also receives
    // taps on it.
    view = Utils.findRequiredView(source, R.id.txt_result_content, "field 'txtResultContent' and method 'onClick'");
    target.txtResultContent = Utils.castView(view, R.id.txt_result_content, "field 'txtResultContent'", TextView.class);
    view7f0b0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    view7f0b0274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExportActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners are then removed through the kept references, since
    // the activity's fields are no longer usable for that.
    target.back = null;
    target.layoutSelect = null;
    target.txtType = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.editText = null;
    target.layoutChoose = null;
    target.layoutResult = null;
    target.txtResultType = null;
    target.txtResultHit = null;
    target.txtResultContent = null;
    target.viewBg = null;

    view7f0b002e.setOnClickListener(null);
    view7f0b002e = null;
    view7f0b0157.setOnClickListener(null);
    view7f0b0157 = null;
    view7f0b0268.setOnClickListener(null);
    view7f0b0268 = null;
    view7f0b0036.setOnClickListener(null);
    view7f0b0036 = null;
    view7f0b0030.setOnClickListener(null);
    view7f0b0030 = null;
    view7f0b0261.setOnClickListener(null);
    view7f0b0261 = null;
    view7f0b0274.setOnClickListener(null);
    view7f0b0274 = null;
  }
}
