/*
 * Assigns SelectCountyActivity's RecyclerView and title TextView from a root view, throwing if
 * either id is missing or has the wrong type. unbind nulls both fields and throws if it is called
 * again after the bindings have been cleared.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class SelectCountyActivity_ViewBinding implements Unbinder {
  private SelectCountyActivity target;

  @UiThread
  public SelectCountyActivity_ViewBinding(SelectCountyActivity target) {
    // The window's decor view is the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountyActivity_ViewBinding(SelectCountyActivity target, View source) {
    this.target = target;

    target.mResultRecycle = Utils.findRequiredViewAsType(source, R.id.country_recycler, "field 'mResultRecycle'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountyActivity target = this.target;
    // A second unbind fails loudly rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultRecycle = null;
    target.txtTitle = null;
  }
}
