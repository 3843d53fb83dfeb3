/*
 * Shows a configurable dialog in one of two modes: WARNGING, with a single OK text, or CHOOSE,
 * with cancel and confirm buttons. Callers set the texts, an optional title image, the listeners,
 * the type and cancelability through chained setters before showing. onCreateView inflates and
 * binds the layout, and updateData copies that stored state into the views. onStart stretches the
 * root to the screen width, and onViewClicked sends each tap to the matching listener or
 * dismisses.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.utils.UtilsMfun;

public class CustomChooseDialog extends DialogFragment {
    @BindView(R.id.layout_parent)
    View viewParent;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.layout_choose)
    LinearLayout layoutChoose;
    @BindView(R.id.txt_ok)
    TextView txtOk;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * 0 means no title image; any other value is used as a drawable resource id.
     */
    private int titleRes;
    private String titleStr;
    private String contentStr;
    private String cancelStr, confirmStr;

    public static final int WARNING = 0;
    public static final int CHOOSE = 1;


    private OnDialogClickListener mCancelListener, mConfirmListener;
    /**
     * Defaults to the single-button WARNGING mode.
     */
    private CustomDialogType mType = CustomDialogType.WARNGING;
    /**
     * When false, onCreateView makes the dialog non-cancelable and clears its background. When
     * true, neither is changed.
     */
    private boolean mCancelable = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag is read only here, so setOutCancel must be called before the view is created.
        if (!mCancelable) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        // Inflated without attaching, since the dialog adds the returned view itself.
        View view = inflater.inflate(R.layout.mfun_dialog_custom_choose, container, false);
        // updateData uses the bound fields, so it has to follow this bind.
        unbinder = ButterKnife.bind(this, view);
        updateData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width comes from UtilsMfun.getScreenW and height wraps the content. Doing this in
        // onStart reapplies it each time the dialog starts.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = UtilsMfun.getScreenW(getActivity());
        viewParent.setLayoutParams(params);
    }

    /**
     * Only shows views for values that are set and never hides them again. Clearing a value and
     * calling changeDialog leaves the earlier text visible.
     */
    private void updateData() {
        if (titleRes != 0) {
            imageTitle.setVisibility(View.VISIBLE);
            imageTitle.setImageResource(titleRes);
        }
        if (!TextUtils.isEmpty(titleStr)) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(titleStr);
        }
        if (!TextUtils.isEmpty(contentStr)) {
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setText(contentStr);
        }
        // Any type other than WARNGING, which here is CHOOSE, takes the two-button branch.
        if (mType == CustomDialogType.WARNGING) {
            layoutChoose.setVisibility(View.GONE);
            txtOk.setVisibility(View.VISIBLE);
            // In this mode the confirm text labels the single OK view, and the cancel text goes
            // unused.
            if (!TextUtils.isEmpty(confirmStr)) {
                txtOk.setText(confirmStr);
            }
        } else {
            layoutChoose.setVisibility(View.VISIBLE);
            txtOk.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(confirmStr)) {
                btnConfirm.setText(confirmStr);
            }
            if (!TextUtils.isEmpty(cancelStr)) {
                btnCancel.setText(cancelStr);
            }
        }
    }

    /**
     * Each setter only stores its value and returns this for chaining; none of them touches the
     * views.
     */
    public CustomChooseDialog setType(CustomDialogType dialogType) {
        this.mType = dialogType;
        return this;
    }

    public CustomChooseDialog setOutCancel(boolean cancel) {
        this.mCancelable = cancel;
        return this;
    }

    public CustomChooseDialog setTitleText(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public CustomChooseDialog setContentText(String contentStr) {
        this.contentStr = contentStr;
        return this;
    }

    public CustomChooseDialog setTitleImageRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public CustomChooseDialog setCancelText(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public CustomChooseDialog setConfirmText(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public CustomChooseDialog setCancelListener(OnDialogClickListener dialogClickListener) {
        mCancelListener = dialogClickListener;
        return this;
    }

    public CustomChooseDialog setConfirmListener(OnDialogClickListener dialogClickListener) {
        mConfirmListener = dialogClickListener;
        return this;
    }

    /**
     * Reapplies the stored values to the views. The views must already be bound, so call it only
     * after onCreateView has run.
     */
    public void changeDialog() {
        updateData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.txt_ok})
    public void onViewClicked(View view) {
        // The tapped view is identified by reference comparison with the bound fields.
        if (view == btnCancel) {
            if (mCancelListener != null) {
                // A listener replaces the default dismissal, so it is responsible for closing the
                // dialog.
                mCancelListener.onClick(this);
            } else {
                dismiss();
            }
        } else if (view == btnConfirm) {
            if (mConfirmListener != null) {
                mConfirmListener.onClick(this);
            } else {
                dismiss();
            }
        } else if (view == txtOk) {
            // The OK view shares the confirm listener, so one handler covers confirmation in both
            // modes.
            if (mConfirmListener != null) {
                mConfirmListener.onClick(this);
            } else {
                dismiss();
            }
        }
    }

    /**
     * Receives the dialog itself, so a listener can dismiss it or update it and call changeDialog.
     */
    public interface OnDialogClickListener {
        void onClick(CustomChooseDialog dialog);
    }

    public enum CustomDialogType {
        WARNGING, CHOOSE
    }
}
