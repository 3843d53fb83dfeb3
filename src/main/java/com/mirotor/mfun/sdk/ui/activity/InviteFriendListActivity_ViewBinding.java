/*
 * Connects InviteFriendListActivity's twelve view fields from a root view and sends clicks from
 * five of them (back image, both invite views, share and retry) to its single onViewClicked
 * method. The constructor throws if any id is missing from the layout or a view has the wrong
 * type. unbind nulls the twelve fields, removes the five listeners and drops the target, and a
 * second call throws.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class InviteFriendListActivity_ViewBinding implements Unbinder {
  private InviteFriendListActivity target;

  /**
   * This field and the four like it keep each view that got a listener, so unbind can remove the
   * listeners after the activity's fields are nulled.
   */
  private View view7f0b011a;

  private View view7f0b012b;

  private View view7f0b012c;

  private View view7f0b01ef;

  private View view7f0b002c;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has set its
   * content view.
   */
  public InviteFriendListActivity_ViewBinding(InviteFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendListActivity_ViewBinding(final InviteFriendListActivity target, View source) {
    this.target = target;

    View view;
    // Views that are not clickable are only looked up and cast; the quoted text only labels the
    // exception if this fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view7f0b011a = view;
    // Debouncing filters rapid repeat clicks; each forwarded click carries its view, which
    // onViewClicked compares against the bound fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.invite1, "field 'invite1' and method 'onViewClicked'");
    target.invite1 = Utils.castView(view, R.id.invite1, "field 'invite1'", ImageView.class);
    view7f0b012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite2, "field 'invite2' and method 'onViewClicked'");
    // invite2 is cast to RelativeLayout, while invite1 is an ImageView; both lead to the same
    // action in the activity.
    target.invite2 = Utils.castView(view, R.id.invite2, "field 'invite2'", RelativeLayout.class);
    view7f0b012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myCode = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'myCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_mycode, "field 'shareMycode' and method 'onViewClicked'");
    target.shareMycode = Utils.castView(view, R.id.share_mycode, "field 'shareMycode'", RelativeLayout.class);
    view7f0b01ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateView = Utils.findRequiredView(source, R.id.state_container, "field 'stateView'");
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.stateContent = Utils.findRequiredViewAsType(source, R.id.state_content, "field 'stateContent'", TextView.class);
    // The retry button's id is spelled differently from its field name, and the binding connects
    // the two as they stand.
    view = Utils.findRequiredView(source, R.id.bt_try_agin, "field 'btTryAgain' and method 'onViewClicked'");
    target.btTryAgain = Utils.castView(view, R.id.bt_try_agin, "field 'btTryAgain'", TextView.class);
    view7f0b002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tokensTv = Utils.findRequiredViewAsType(source, R.id.tokensTv, "field 'tokensTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendListActivity target = this.target;
    // Stops a second unbind before it reaches the listener references, which were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageBack = null;
    target.mSwipeLayout = null;
    target.invite1 = null;
    target.invite2 = null;
    target.myCode = null;
    target.shareMycode = null;
    target.stateView = null;
    target.stateIcon = null;
    target.stateContent = null;
    target.btTryAgain = null;
    target.tokensTv = null;

    // Listeners are removed last, through the kept references, because the activity's fields were
    // cleared just above.
    view7f0b011a.setOnClickListener(null);
    view7f0b011a = null;
    view7f0b012b.setOnClickListener(null);
    view7f0b012b = null;
    view7f0b012c.setOnClickListener(null);
    view7f0b012c = null;
    view7f0b01ef.setOnClickListener(null);
    view7f0b01ef = null;
    view7f0b002c.setOnClickListener(null);
    view7f0b002c = null;
  }
}
