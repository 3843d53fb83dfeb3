/*
 * Shows a confirmation with a title, a detail text and two buttons as an AlertDialog inside an
 * androidx DialogFragment. init stores the texts and listeners. onCreateDialog binds the views
 * with ButterKnife, fills in only the texts that are non-empty and wires each button to its
 * listener or to a plain dismiss. onDestroyView releases the bindings.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirotor.mfun.sdk.R;

public class ConfirmDialog extends DialogFragment {
    /**
     * A null or empty value leaves the text defined in the layout in place.
     */
    private String title, detail;
    private Unbinder mUnbinder;
    private OnClickListener mCancelListener, mConfirmListener;
    @BindView(R.id.text_title)
    TextView titleView;
    @BindView(R.id.text_detail)
    TextView detailView;
    @BindView(R.id.btn_cancel)
    Button cancelView;
    @BindView(R.id.btn_confirm)
    Button confirmView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent; the dialog itself was already built in
        // onCreateDialog, which runs first.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mfun_dialog_confirm, null);
        // Has to precede the text and listener steps, since binding is what fills titleView and
        // the other fields they use.
        mUnbinder = ButterKnife.bind(this, view);
        // TextUtils.isEmpty treats null and "" the same, so either one keeps the layout's text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(detail)) {
            detailView.setText(detail);
        }
        if (mConfirmListener != null) {
            confirmView.setOnClickListener(mConfirmListener);
        } else {
            // With no listener given, the default handler dismisses on every tap, with no
            // fast-click check.
            confirmView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        if (mCancelListener != null) {
            cancelView.setOnClickListener(mCancelListener);
        } else {
            cancelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    /**
     * Values are read once, in onCreateDialog, so call this before showing. The cancel listener
     * precedes the confirm listener in the argument order.
     */
    public void init(String title, String detail, OnClickListener cancelListener, OnClickListener confirmListener) {
        this.title = title;
        this.detail = detail;
        this.mConfirmListener = confirmListener;
        this.mCancelListener = cancelListener;
    }

}
