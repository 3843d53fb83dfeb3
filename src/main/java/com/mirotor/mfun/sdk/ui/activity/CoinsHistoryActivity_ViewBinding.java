/*
 * Connects CoinsHistoryActivity to its layout: it looks up each required view by id, stores it in
 * the activity's fields, and sends clicks on the back and retry views to the activity's OnClick.
 * The two click views are kept so unbind can detach their listeners and drop every view reference
 * when the screen is torn down.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class CoinsHistoryActivity_ViewBinding implements Unbinder {
  private CoinsHistoryActivity target;

  private View btnBackClickView;
  private View btTryAgainClickView;

  @UiThread
  public CoinsHistoryActivity_ViewBinding(CoinsHistoryActivity target) {
    // The activity's window decor view is used as the root that all view ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinsHistoryActivity_ViewBinding(final CoinsHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups stop with an error naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    // Rapid repeat clicks are debounced before the click reaches the activity's OnClick, which
    // then tells the views apart by comparing references.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refrensh_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.tv_mfun_count, "field 'mTextBalance'", TextView.class);
    target.stateView = Utils.findRequiredView(source, R.id.state_container, "field 'stateView'");
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.stateContent = Utils.findRequiredViewAsType(source, R.id.state_content, "field 'stateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_try_agin, "field 'btTryAgain' and method 'OnClick'");
    target.btTryAgain = Utils.castView(view, R.id.bt_try_agin, "field 'btTryAgain'", TextView.class);
    btTryAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinsHistoryActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnBack = null;
    target.mSwipeLayout = null;
    target.mTextBalance = null;
    target.stateView = null;
    target.stateIcon = null;
    target.stateContent = null;
    target.btTryAgain = null;

    // Listeners are cleared so the detached views no longer call back into the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btTryAgainClickView.setOnClickListener(null);
    btTryAgainClickView = null;
  }
}
