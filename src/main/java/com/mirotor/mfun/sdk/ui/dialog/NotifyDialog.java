/*
 * Shows a stored notification, looked up by id through the notify presenter. It shows the title
 * and text, an icon and an image loaded with Glide when their strings are non-empty, a close icon
 * when the dismiss field is set, and a confirm button labelled from the notification. The id must
 * be passed through show(FragmentManager, long) before the view is created. Confirm opens the
 * notification's action as a deep link, and either button records a time for the id before
 * dismissing.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mirotor.mfun.sdk.DeeplinkManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.NotifyPresenter;
import com.mirotor.mfun.sdk.dao.Notify;

public class NotifyDialog extends DialogFragment {

    @BindView(R.id.icon_title)
    ImageView iconTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.icon_cancel)
    ImageView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private Notify notify;
    /**
     * The id lives only in memory, neither in arguments nor in saved state, so a recreated dialog
     * starts with 0.
     */
    private long mNotifyId;

    public NotifyDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        View v = inflater.inflate(R.layout.mfun_dialog_notify, container, false);
        ButterKnife.bind(this, v);
        if (mNotifyId <= 0) {
            dismissAllowingStateLoss();
        }
        // An id the presenter does not know yields null, and the else branch below then dismisses.
        notify = NotifyPresenter.getInstance().getNotify(mNotifyId);
        if (notify != null) {
            txtTitle.setText(notify.getTitle());
            txtContent.setText(notify.getContent());

            if (!TextUtils.isEmpty(notify.getIcon())) {
                // Glide.with(view) ties the load to that view's lifecycle.
                Glide.with(iconTitle).load(notify.getIcon()).into(iconTitle);
            } else {
                iconTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(notify.getImage())) {
                Glide.with(imgContent).load(notify.getImage()).into(imgContent);
            } else {
                imgContent.setVisibility(View.GONE);
            }

            // Only whether the dismiss field is empty matters here; its text is never shown.
            if (TextUtils.isEmpty(notify.getDismiss())) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(notify.getConfirm())) {
                btnConfirm.setVisibility(View.GONE);
            } else {
                // When a confirm label is present, only the text is set, and the button keeps the
                // visibility it has in the layout.
                btnConfirm.setText(notify.getConfirm());
            }
        } else {
            dismissAllowingStateLoss();
        }
        return v;
    }

    public void show(FragmentManager fragmentManager, long notifyId) {
        // The id is stored before super.show, because onCreateView runs later, during the fragment
        // transaction, and reads it. The fragment is added with a null tag.
        mNotifyId = notifyId;
        Log.i("notifyDialog", "notify ID = " + notifyId);
        super.show(fragmentManager, null);
    }

    @OnClick({R.id.icon_cancel, R.id.btn_confirm})
    public void onViewClicked(View v) {
        // The views are compared by identity against the bound fields to tell which button was
        // pressed.
        if (v == btnCancel) {
            dismissAllowingStateLoss();
        } else if (v == btnConfirm) {
            if (!TextUtils.isEmpty(notify.getAction()))
                DeeplinkManager.startActivity(getActivity(), notify.getAction());
        }
        // Both buttons reach this line, so the time is recorded whichever one was tapped.
        NotifyPresenter.getInstance().updateTime(mNotifyId);
        dismissAllowingStateLoss();
    }

}
