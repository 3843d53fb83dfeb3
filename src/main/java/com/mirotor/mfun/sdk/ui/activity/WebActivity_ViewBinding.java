/*
 * Binds WebActivity's views for ButterKnife. The constructor finds each required view by id in the
 * source view, stores it in the activity's fields, and routes back-button clicks to onClick
 * through a debounced listener. unbind reverses this by clearing those fields and the listener,
 * and a second call throws.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mirotor.mfun.sdk.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View mBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", BridgeWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    // The back view is kept in mBackView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.btn_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A null target means the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.mBack = null;
    target.mTitle = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
