/*
 * Connects FreezeBalanceActivity's back view, recycler and swipe layout from the window and
 * forwards clicks on the back view to its Onclick method. unbind nulls the three fields, removes
 * the one listener and throws if it is called a second time.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class FreezeBalanceActivity_ViewBinding implements Unbinder {
  private FreezeBalanceActivity target;

  /**
   * Kept so unbind can remove the back view's listener after the activity field has been nulled.
   */
  private View view7f0b002e;

  public FreezeBalanceActivity_ViewBinding(FreezeBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreezeBalanceActivity_ViewBinding(final FreezeBalanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'Onclick'");
    target.back = view;
    view7f0b002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Both lookups throw if the id is missing or the view is not of the requested class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FreezeBalanceActivity target = this.target;
    // A second unbind would otherwise reach the already nulled listener reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mRecycler = null;
    target.swipeRefreshLayout = null;

    view7f0b002e.setOnClickListener(null);
    view7f0b002e = null;
  }
}
