/*
 * Connects AdsPlayActivity's view fields to its layout and wires its click handlers. The
 * constructor looks up each required view by id under the source root, casts it and assigns it to
 * the target. volumeIcon, view and closeTv also get debounced listeners that call onclickSlient,
 * goAppStore and closeAds. unbind reverses all of this, clearing fields and listeners, and may run
 * only once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class AdsPlayActivity_ViewBinding implements Unbinder {
  private AdsPlayActivity target;

  private View volumeIconClickView;
  private View viewClickView;
  private View closeTvClickView;

  /**
   * With no root given, the activity's window decor view is searched, so setContentView must
   * already have run.
   */
  public AdsPlayActivity_ViewBinding(AdsPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdsPlayActivity_ViewBinding(final AdsPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field if the id is missing from the layout
    // or the view has the wrong type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.volumeIcon, "field 'volumeIcon' and method 'onclickSlient'");
    target.volumeIcon = Utils.castView(view, R.id.volumeIcon, "field 'volumeIcon'", ImageView.class);
    // The clickable views are kept so that unbind can detach their listeners later.
    volumeIconClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSlient();
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'goAppStore'");
    target.view = Utils.castView(view, R.id.view, "field 'view'", TextView.class);
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAppStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTv, "field 'closeTv' and method 'closeAds'");
    target.closeTv = Utils.castView(view, R.id.closeTv, "field 'closeTv'", TextView.class);
    closeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAds();
      }
    });
    target.adsIcon = Utils.findRequiredViewAsType(source, R.id.adsIcon, "field 'adsIcon'", ImageView.class);
    target.adsName = Utils.findRequiredViewAsType(source, R.id.adsName, "field 'adsName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.downLoadLayout = Utils.findRequiredViewAsType(source, R.id.downLoadLayout, "field 'downLoadLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdsPlayActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.timeTv = null;
    target.volumeIcon = null;
    target.view = null;
    target.closeTv = null;
    target.adsIcon = null;
    target.adsName = null;
    target.content = null;
    target.progress = null;
    target.downLoadLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer point back
    // to the activity.
    volumeIconClickView.setOnClickListener(null);
    volumeIconClickView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
    closeTvClickView.setOnClickListener(null);
    closeTvClickView = null;
  }
}
