/*
 * Shows a dialog that back or an outside touch cannot close. Its text depends on a day count read
 * from saved state or from arguments. A positive count shows the days section and fills two
 * strings with the count; otherwise the section is hidden and a fixed message is shown. Without
 * either source the dialog dismisses itself and creates no view. On view destruction the views are
 * unbound and an optional callback is notified.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirotor.mfun.sdk.R;

public class GoogleCpiDialog extends DialogFragment {
    public static final String BUNDLE_DAY = "bundle_day";
    /**
     * A missing key reads as 0, so zero and negative counts both take the no-days branch.
     */
    private int days;
    Unbinder unbinder;
    @BindView(R.id.disable_content)
    TextView txtContent;
    @BindView(R.id.txt_hint_2)
    TextView txtHint2;
    @BindView(R.id.layout_cpi_days)
    View layoutCpi;
    @BindView(R.id.ok_bt)
    TextView ok_bt;
    private DismissCallback mDismissCallback;

    public GoogleCpiDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        if (savedInstanceState != null) {
            days = savedInstanceState.getInt(BUNDLE_DAY);
        } else if (getArguments() != null) {
            Bundle b = this.getArguments();
            days = b.getInt(BUNDLE_DAY);
        } else {
            this.dismiss();
            // Returning null means nothing is bound, so unbinder stays null and onDestroyView
            // skips unbinding.
            return null;
        }

        View v = inflater.inflate(R.layout.popuwindow_bind_introduce, container, false);
        unbinder = ButterKnife.bind(this, v);

        if (days > 0) {
            layoutCpi.setVisibility(View.VISIBLE);
            txtHint2.setText(getString(R.string.mfun_cpi_hint_2, "" + days));
            // The same count fills both placeholders; for example, days = 3 passes "3" twice.
            txtContent.setText(getString(R.string.mfun_ad_cpi_pop, "" + days, "" + days));
        } else {
            layoutCpi.setVisibility(View.GONE);
            txtContent.setText(R.string.mfun_cpi_not_day);

        }


        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(BUNDLE_DAY, days);
        super.onSaveInstanceState(outState);
    }

    public void setDismissCallback(DismissCallback callback) {
        this.mDismissCallback = callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        // The callback is fired from onDestroyView, so it runs whenever the view is torn down, not
        // only after OK.
        if (mDismissCallback != null) {
            mDismissCallback.onDismiss();
        }
    }

    @OnClick(R.id.ok_bt)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    /**
     * The dialog notifies this after its view has been destroyed.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
