/*
 * Connects a LoginActivity to the views of its window. The constructor looks up each view by id
 * and stores it in the matching activity field. For eight of those views it also keeps the view in
 * a private field and attaches a click listener that forwards to the activity's onClick. unbind
 * reverses this: it nulls the activity's fields, detaches those eight listeners, and can run only
 * once per binding. The activity's layout must already be set when the constructor runs, because
 * every lookup is required and throws when the view is absent.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the seven other view
   * fields below serve the same purpose.
   */
  private View view2131427553;

  private View view2131427557;

  private View view2131427654;

  private View view2131427558;

  private View view2131427561;

  private View view2131427563;

  private View view2131427556;

  private View view2131427662;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; calling this before the content view is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException carrying the description string when no
    // view has this id, so a missing view stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClick'");
    // castView also throws, naming the field, if the view found is not a TextView.
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", TextView.class);
    view2131427553 = view;
    // Every listener in this constructor forwards to the same target.onClick with the clicked
    // view, so the activity has only that view to tell btnCreate, textPrivate, btnBack and the
    // others apart; the debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'textPrivate' and method 'onClick'");
    target.textPrivate = Utils.castView(view, R.id.tv_private, "field 'textPrivate'", TextView.class);
    view2131427557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131427654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that get no listener are stored directly; findRequiredViewAsType combines lookup and
    // cast, while titleLine, lineUserName and lineReferCode stay plain View fields with no type
    // check.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvPassWordTilte = Utils.findRequiredViewAsType(source, R.id.tv_pw_title, "field 'tvPassWordTilte'", TextView.class);
    target.tvPhoneNumberTilte = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tvPhoneNumberTilte'", TextView.class);
    target.lineUserName = Utils.findRequiredView(source, R.id.line_username, "field 'lineUserName'");
    target.lineReferCode = Utils.findRequiredView(source, R.id.line_refer_code, "field 'lineReferCode'");
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editReferCode = Utils.findRequiredViewAsType(source, R.id.edit_refer_code, "field 'editReferCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view2131427558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onClick'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
    view2131427561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnChooseCountry = Utils.findRequiredViewAsType(source, R.id.btn_choose_country, "field 'btnChooseCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    // viewBg is stored uncast as a View, so any widget type with this id is accepted, as is
    // containerSelectCountry below.
    target.viewBg = view;
    view2131427563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewOr = Utils.findRequiredView(source, R.id.tv_or, "field 'viewOr'");
    target.containerPrivate = Utils.findRequiredView(source, R.id.container_private, "field 'containerPrivate'");
    view = Utils.findRequiredView(source, R.id.container_choose_country, "field 'containerSelectCountry' and method 'onClick'");
    target.containerSelectCountry = view;
    view2131427556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectPrivate = Utils.findRequiredViewAsType(source, R.id.select_private, "field 'selectPrivate'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.parentLy, "field 'parentLy' and method 'onClick'");
    // parentLy must be a RelativeLayout or the cast throws; its clicks also reach the shared
    // onClick.
    target.parentLy = Utils.castView(view, R.id.parentLy, "field 'parentLy'", RelativeLayout.class);
    view2131427662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field so the nulling below can still reach the
    // activity.
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty-two view fields stops the activity from holding on to its views after
    // unbinding.
    target.btnCreate = null;
    target.textPrivate = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.titleLine = null;
    target.editPhone = null;
    target.tvPassWordTilte = null;
    target.tvPhoneNumberTilte = null;
    target.lineUserName = null;
    target.lineReferCode = null;
    target.editPwd = null;
    target.editName = null;
    target.editReferCode = null;
    target.btnNext = null;
    target.btnVerification = null;
    target.btnChooseCountry = null;
    target.viewBg = null;
    target.viewOr = null;
    target.containerPrivate = null;
    target.containerSelectCountry = null;
    target.selectPrivate = null;
    target.parentLy = null;

    // Each listener captures target, so each of the eight stored views has its listener removed
    // before the reference to it is dropped.
    view2131427553.setOnClickListener(null);
    view2131427553 = null;
    view2131427557.setOnClickListener(null);
    view2131427557 = null;
    view2131427654.setOnClickListener(null);
    view2131427654 = null;
    view2131427558.setOnClickListener(null);
    view2131427558 = null;
    view2131427561.setOnClickListener(null);
    view2131427561 = null;
    view2131427563.setOnClickListener(null);
    view2131427563 = null;
    view2131427556.setOnClickListener(null);
    view2131427556 = null;
    view2131427662.setOnClickListener(null);
    view2131427662 = null;
  }
}
