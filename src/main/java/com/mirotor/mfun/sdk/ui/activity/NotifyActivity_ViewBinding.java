/*
 * Binds NotifyActivity's recycler, swipe layout, state views and two buttons to its fields from
 * the given root view. Clicks on back and try-again go through debouncing listeners to
 * NotifyActivity.OnClick, which finishes on back and re-requests page 0 on try-again. The
 * clickable views are held here so unbind can remove their listeners after nulling every bound
 * field; a second unbind throws.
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

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  private View view7f0b002e;

  private View view7f0b002c;

  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // The decor view serves as the root, so setContentView must have run first, as it does in
    // NotifyActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_recycler, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the btnBack field and the click binding; a missing id throws with
    // this text in the message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Held only so unbind can detach the listener.
    view7f0b002e = view;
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
    // Debounced like the back button, so a rapid double tap on try-again sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyActivity target = this.target;
    // this.target is nulled right after this check, which is what makes a repeated unbind throw.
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
