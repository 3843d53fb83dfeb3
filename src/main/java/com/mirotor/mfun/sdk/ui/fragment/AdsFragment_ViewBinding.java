/*
 * Binds an AdsFragment's views into its fields and wires two debounced click handlers, then undoes
 * that in unbind. The constructor looks up each view by id and fails if one is missing. It keeps
 * the two clickable views in its own fields so unbind can detach their listeners later. unbind can
 * run only once, because a second call throws.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mirotor.mfun.sdk.R;

public class AdsFragment_ViewBinding implements Unbinder {
  private AdsFragment target;

  private View mainLoginBtn;

  private View layoutReload;

  public AdsFragment_ViewBinding(AdsFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", BridgeWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.layoutLogin = Utils.findRequiredView(source, R.id.layout_login, "field 'layoutLogin'");
    View view;
    // The resource-lookup message names the handler method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.main_login_btn, "method 'onLogin'");
    mainLoginBtn = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one,
    // which keeps onLogin from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reload, "method 'onRefresh'");
    layoutReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    AdsFragment target = this.target;
    // Setting target to null first is what lets a second unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.layoutLogin = null;

    // Removing the listeners stops the anonymous classes, which hold the fragment, from calling
    // into it after unbind.
    mainLoginBtn.setOnClickListener(null);
    mainLoginBtn = null;
    layoutReload.setOnClickListener(null);
    layoutReload = null;
  }
}
