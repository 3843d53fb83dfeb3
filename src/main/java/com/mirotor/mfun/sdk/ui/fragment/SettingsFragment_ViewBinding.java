/*
 * Connects each layout view to its matching field on a SettingsFragment and forwards clicks on the
 * copy label, QR image, trust badge and scan layout to its onClick. The constructor fills the
 * fields and attaches the listeners, keeping the four clickable views so that unbind can detach
 * them. unbind clears everything and may run only once.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View view2131427607;

  private View view2131427901;

  private View view2131427921;

  private View view2131427670;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the error thrown otherwise.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_adress, "field 'txtAddress'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_qrcode, "field 'qrCode' and method 'onClick'");
    target.qrCode = Utils.castView(view, R.id.im_qrcode, "field 'qrCode'", ImageView.class);
    view2131427607 = view;
    // The debouncing listener ignores rapid repeat taps, then calls onClick with the tapped view,
    // which onClick compares against its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.trustIcon = Utils.findRequiredViewAsType(source, R.id.trust_icon, "field 'trustIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.trust, "field 'trust' and method 'onClick'");
    target.trust = view;
    view2131427901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.trustText = Utils.findRequiredViewAsType(source, R.id.trust_text, "field 'trustText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_copy, "field 'txtCopy' and method 'onClick'");
    target.txtCopy = Utils.castView(view, R.id.txt_copy, "field 'txtCopy'", TextView.class);
    view2131427921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dyNamicLayRecycler = Utils.findRequiredViewAsType(source, R.id.dyNamicLayList, "field 'dyNamicLayRecycler'", RecyclerView.class);
    target.parentLy = Utils.findRequiredViewAsType(source, R.id.parentLy, "field 'parentLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_scancode, "field 'layoutScanCode' and method 'onClick'");
    target.layoutScanCode = view;
    view2131427670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Setting target to null first makes a second call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtAddress = null;
    target.txtBalance = null;
    target.qrCode = null;
    target.trustIcon = null;
    target.trust = null;
    target.trustText = null;
    target.txtCopy = null;
    target.dyNamicLayRecycler = null;
    target.parentLy = null;
    target.layoutScanCode = null;

    // Removing the listeners means these views no longer reference the fragment after unbinding.
    view2131427607.setOnClickListener(null);
    view2131427607 = null;
    view2131427901.setOnClickListener(null);
    view2131427901 = null;
    view2131427921.setOnClickListener(null);
    view2131427921 = null;
    view2131427670.setOnClickListener(null);
    view2131427670 = null;
  }
}
