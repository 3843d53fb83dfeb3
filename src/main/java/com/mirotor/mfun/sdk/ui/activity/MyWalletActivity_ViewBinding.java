/*
 * Wires a MyWalletActivity's views and click handling. The constructor looks up each required view
 * in the source hierarchy and assigns it to the matching field on the target. Clicks on the back
 * and try-again buttons are sent to the target's OnClick through debouncing listeners. The two
 * clickable views are kept here so unbind can detach their listeners; unbind then nulls every
 * bound field and may run only once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view7f0b002e;

  private View view7f0b002c;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent from source, and the quoted text names
    // the field in that exception's message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so unbind can clear the listener on this same view later.
    view7f0b002e = view;
    // The debouncing listener drops a repeat click arriving right after the first, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refrensh_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.stateView = Utils.findRequiredView(source, R.id.state_container, "field 'stateView'");
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.stateContent = Utils.findRequiredViewAsType(source, R.id.state_content, "field 'stateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_try_agin, "field 'btTryAgain' and method 'OnClick'");
    target.btTryAgain = Utils.castView(view, R.id.bt_try_agin, "field 'btTryAgain'", TextView.class);
    view7f0b002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnBack = null;
    target.mSwipeLayout = null;
    target.stateView = null;
    target.stateIcon = null;
    target.stateContent = null;
    target.btTryAgain = null;

    view7f0b002e.setOnClickListener(null);
    view7f0b002e = null;
    view7f0b002c.setOnClickListener(null);
    view7f0b002c = null;
  }
}
