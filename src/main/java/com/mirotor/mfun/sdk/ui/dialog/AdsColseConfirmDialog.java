/*
 * Shows a two-button confirmation as an AlertDialog around an inflated layout, hosted in an
 * androidx DialogFragment. Callers pass click listeners through init before the dialog is created.
 * onCreateDialog binds the buttons with ButterKnife and attaches either those listeners or a
 * default that dismisses. The default ignores a tap that NoFastClickUtils reports as too rapid.
 * onDestroyView releases the bindings.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirotor.mfun.sdk.R;
import com.elnolin.common.NoFastClickUtils;

public class AdsColseConfirmDialog extends DialogFragment {
    private Unbinder mUnbinder;
    /**
     * Both stay null unless init was called, and a null listener makes its button only dismiss. A
     * custom listener replaces that dismissal entirely, so it has to close the dialog itself when
     * that is wanted.
     */
    private OnClickListener mCancelListener, mConfirmListener;
    @BindView(R.id.btn_cancel)
    Button cancelView;
    @BindView(R.id.btn_confirm)
    Button confirmView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the layout's own drawing shows. DialogFragment
        // calls onCreateDialog before onCreateView, so getDialog() is already set here.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent because the AlertDialog builder, not a container, hosts this
        // view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mfun_dialog_ads_confirm, null);
        mUnbinder = ButterKnife.bind(this, view);
        if (mConfirmListener != null) {
            confirmView.setOnClickListener(mConfirmListener);
        } else {
            confirmView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that follows the previous one too closely returns early, so a rapid
                    // repeat does not reach dismiss.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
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
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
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
     * Listeners are read only in onCreateDialog, so call this before showing; later calls do not
     * reach an already created dialog's buttons. The cancel listener comes first in the argument
     * order.
     */
    public void init(OnClickListener cancelListener, OnClickListener confirmListener) {
        this.mConfirmListener = confirmListener;
        this.mCancelListener = cancelListener;
    }

}
