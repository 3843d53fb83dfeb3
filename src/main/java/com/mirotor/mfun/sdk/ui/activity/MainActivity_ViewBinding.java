/*
 * Connects a MainActivity to its tab group, its pager and its three tab radios, and forwards
 * clicks on the adv radio to onClick; unbind clears those fields and that listener, and a second
 * call throws.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131427696;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mfunTabLayout = Utils.findRequiredViewAsType(source, R.id.mfun_tab_layout, "field 'mfunTabLayout'", RadioGroup.class);
    target.mfunViewpager = Utils.findRequiredViewAsType(source, R.id.mfun_viewpager, "field 'mfunViewpager'", ViewPager.class);
    View view;
    // The adv radio is looked up twice: once here for its click listener and again as the middle
    // array element.
    view = Utils.findRequiredView(source, R.id.mfun_radio_adv, "method 'onClick'");
    view2131427696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws when its view is missing rather than returning null, so the filtered
    // array keeps all three radios in main, adv, me order.
    target.mfunRadios = Utils.arrayFilteringNull(
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.mfun_radio_main, "field 'mfunRadios'", RadioButton.class), 
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.mfun_radio_adv, "field 'mfunRadios'", RadioButton.class), 
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.mfun_radio_me, "field 'mfunRadios'", RadioButton.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfunTabLayout = null;
    target.mfunViewpager = null;
    target.mfunRadios = null;

    // Detaching the listener drops its capture of target.
    view2131427696.setOnClickListener(null);
    view2131427696 = null;
  }
}
