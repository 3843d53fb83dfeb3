/*
 * Copies TaskListActivity's views from a root view into the activity's fields, sends clicks on six
 * of those views to the activity's onclick method, and undoes all of this in unbind. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches a given root. Each lookup is required, so a missing id or a view of the wrong type
 * stops construction with an exception that names the field. The six clickable views are also kept
 * here, so that unbind can detach their listeners.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class TaskListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, and then used as the sign that the bindings are already gone.
     */
    private TaskListActivity target;

    /**
     * These six views are held only so unbind can remove their click listeners; the activity's own
     * fields are cleared separately.
     */
    private View btnBackView;
    private View shareTaskStatusView;
    private View viewBgView;
    private View checkinView;
    private View taskRuleView;
    private View surveyTaskStatusView;

    public TaskListActivity_ViewBinding(TaskListActivity target) {
        // The decor view covers the whole window, so the activity's content layout must already be
        // set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent and puts the quoted
        // description in the message. castView then checks the view against the expected class,
        // and the same view object is reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onclick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables clicking, so a quick double tap reaches onclick once. All six listeners call
        // the same onclick, which has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // There are seven numbered groups, each an ImageView, a TextView and a RelativeLayout. Ids
        // and fields pair by the same digit, so dayIv3, dayTv3 and dayLy3 belong together.
        target.mDayIv1 = Utils.findRequiredViewAsType(source, R.id.dayIv1, "field 'mDayIv1'", ImageView.class);
        target.mDayTv1 = Utils.findRequiredViewAsType(source, R.id.dayTv1, "field 'mDayTv1'", TextView.class);
        target.mDayLy1 = Utils.findRequiredViewAsType(source, R.id.dayLy1, "field 'mDayLy1'", RelativeLayout.class);
        target.mDayIv2 = Utils.findRequiredViewAsType(source, R.id.dayIv2, "field 'mDayIv2'", ImageView.class);
        target.mDayTv2 = Utils.findRequiredViewAsType(source, R.id.dayTv2, "field 'mDayTv2'", TextView.class);
        target.mDayLy2 = Utils.findRequiredViewAsType(source, R.id.dayLy2, "field 'mDayLy2'", RelativeLayout.class);
        target.mDayIv3 = Utils.findRequiredViewAsType(source, R.id.dayIv3, "field 'mDayIv3'", ImageView.class);
        target.mDayTv3 = Utils.findRequiredViewAsType(source, R.id.dayTv3, "field 'mDayTv3'", TextView.class);
        target.mDayLy3 = Utils.findRequiredViewAsType(source, R.id.dayLy3, "field 'mDayLy3'", RelativeLayout.class);
        target.mDayIv4 = Utils.findRequiredViewAsType(source, R.id.dayIv4, "field 'mDayIv4'", ImageView.class);
        target.mDayTv4 = Utils.findRequiredViewAsType(source, R.id.dayTv4, "field 'mDayTv4'", TextView.class);
        target.mDayLy4 = Utils.findRequiredViewAsType(source, R.id.dayLy4, "field 'mDayLy4'", RelativeLayout.class);
        target.mDayIv5 = Utils.findRequiredViewAsType(source, R.id.dayIv5, "field 'mDayIv5'", ImageView.class);
        target.mDayTv5 = Utils.findRequiredViewAsType(source, R.id.dayTv5, "field 'mDayTv5'", TextView.class);
        target.mDayLy5 = Utils.findRequiredViewAsType(source, R.id.dayLy5, "field 'mDayLy5'", RelativeLayout.class);
        target.mDayIv6 = Utils.findRequiredViewAsType(source, R.id.dayIv6, "field 'mDayIv6'", ImageView.class);
        target.mDayTv6 = Utils.findRequiredViewAsType(source, R.id.dayTv6, "field 'mDayTv6'", TextView.class);
        target.mDayLy6 = Utils.findRequiredViewAsType(source, R.id.dayLy6, "field 'mDayLy6'", RelativeLayout.class);
        target.mDayIv7 = Utils.findRequiredViewAsType(source, R.id.dayIv7, "field 'mDayIv7'", ImageView.class);
        target.mDayTv7 = Utils.findRequiredViewAsType(source, R.id.dayTv7, "field 'mDayTv7'", TextView.class);
        target.mDayLy7 = Utils.findRequiredViewAsType(source, R.id.dayLy7, "field 'mDayLy7'", RelativeLayout.class);
        target.mBuyIcon = Utils.findRequiredViewAsType(source, R.id.buyIcon, "field 'mBuyIcon'", ImageView.class);
        target.mBuytips = Utils.findRequiredViewAsType(source, R.id.Buytips, "field 'mBuytips'", TextView.class);
        target.mBuyTaskNumber = Utils.findRequiredViewAsType(source, R.id.BuyTaskNumber, "field 'mBuyTaskNumber'", TextView.class);
        target.mBuyTaskStatus = Utils.findRequiredViewAsType(source, R.id.buyTaskStatus, "field 'mBuyTaskStatus'", TextView.class);
        target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.shareIcon, "field 'mShareIcon'", ImageView.class);
        target.mShareTips = Utils.findRequiredViewAsType(source, R.id.shareTips, "field 'mShareTips'", TextView.class);
        target.mShareTaskNumber = Utils.findRequiredViewAsType(source, R.id.shareTaskNumber, "field 'mShareTaskNumber'", TextView.class);
        // Like the back button, this view is looked up once and then serves as the activity field,
        // the stored view and the click source.
        view = Utils.findRequiredView(source, R.id.shareTaskStatus, "field 'mShareTaskStatus' and method 'onclick'");
        target.mShareTaskStatus = Utils.castView(view, R.id.shareTaskStatus, "field 'mShareTaskStatus'", TextView.class);
        shareTaskStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The view_bg layout is clickable as well, so taps on it also reach onclick.
        view = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg' and method 'onclick'");
        target.mViewBg = Utils.castView(view, R.id.view_bg, "field 'mViewBg'", RelativeLayout.class);
        viewBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mBuyTokens = Utils.findRequiredViewAsType(source, R.id.buyTokens, "field 'mBuyTokens'", TextView.class);
        target.mShareTokens = Utils.findRequiredViewAsType(source, R.id.shareTokens, "field 'mShareTokens'", TextView.class);
        // The check-in view is stored in the activity as mTxtCheckin, but here it is held as
        // checkinView for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_checkin, "field 'mTxtCheckin' and method 'onclick'");
        target.mTxtCheckin = Utils.castView(view, R.id.btn_checkin, "field 'mTxtCheckin'", TextView.class);
        checkinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTxtDay7Hit = Utils.findRequiredViewAsType(source, R.id.txt_day7_hit, "field 'mTxtDay7Hit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.taskRule, "field 'taskRule' and method 'onclick'");
        target.taskRule = Utils.castView(view, R.id.taskRule, "field 'taskRule'", TextView.class);
        taskRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvSurveyNumber = Utils.findRequiredViewAsType(source, R.id.surveyTaskNumber, "field 'tvSurveyNumber'", TextView.class);
        target.tvSurveyToken = Utils.findRequiredViewAsType(source, R.id.surveyTokens, "field 'tvSurveyToken'", TextView.class);
        // The survey status view is the last of the six clickable views, and surveyTaskStatusView
        // keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.surveyTaskStatus, "field 'btnSurveyStatus' and method 'onclick'");
        target.btnSurveyStatus = Utils.castView(view, R.id.surveyTaskStatus, "field 'btnSurveyStatus'", TextView.class);
        surveyTaskStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and this.target is cleared before any other work, so a second
        // unbind finds null and throws instead of touching released views.
        TaskListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field that was set in the constructor is nulled here, so the activity no
        // longer refers to the layout's views.
        target.mBtnBack = null;
        target.mDayIv1 = null;
        target.mDayTv1 = null;
        target.mDayLy1 = null;
        target.mDayIv2 = null;
        target.mDayTv2 = null;
        target.mDayLy2 = null;
        target.mDayIv3 = null;
        target.mDayTv3 = null;
        target.mDayLy3 = null;
        target.mDayIv4 = null;
        target.mDayTv4 = null;
        target.mDayLy4 = null;
        target.mDayIv5 = null;
        target.mDayTv5 = null;
        target.mDayLy5 = null;
        target.mDayIv6 = null;
        target.mDayTv6 = null;
        target.mDayLy6 = null;
        target.mDayIv7 = null;
        target.mDayTv7 = null;
        target.mDayLy7 = null;
        target.mBuyIcon = null;
        target.mBuytips = null;
        target.mBuyTaskNumber = null;
        target.mBuyTaskStatus = null;
        target.mShareIcon = null;
        target.mShareTips = null;
        target.mShareTaskNumber = null;
        target.mShareTaskStatus = null;
        target.mViewBg = null;
        target.mBuyTokens = null;
        target.mShareTokens = null;
        target.mTxtCheckin = null;
        target.mTxtDay7Hit = null;
        target.taskRule = null;
        target.tvSurveyNumber = null;
        target.tvSurveyToken = null;
        target.btnSurveyStatus = null;


        // Each anonymous listener captures the activity, so removing the listeners stops the views
        // from keeping the activity reachable. The stored views are then dropped too.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        shareTaskStatusView.setOnClickListener(null);
        shareTaskStatusView = null;
        viewBgView.setOnClickListener(null);
        viewBgView = null;
        checkinView.setOnClickListener(null);
        checkinView = null;
        taskRuleView.setOnClickListener(null);
        taskRuleView = null;
        surveyTaskStatusView.setOnClickListener(null);
        surveyTaskStatusView = null;
    }
}
