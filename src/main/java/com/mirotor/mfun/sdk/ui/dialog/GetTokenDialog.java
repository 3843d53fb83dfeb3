/*
 * Shows a notice of tokens received that back or an outside touch cannot close. Its OK button
 * dismisses it and then passes the click to an optional listener. Token amount and type come from
 * arguments on first creation and from saved state after recreation. A caller-set content string
 * overrides the formatted default text. Views are bound on each view creation and unbound when the
 * view is destroyed.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirotor.mfun.sdk.R;

public class GetTokenDialog extends DialogFragment {
    /**
     * These two keys are used both for the arguments and for the saved state.
     */
    public static final String BUNDLE_TOKEN = "bundle_token";
    public static final String BUNDLE_TYPE = "bundle_type";
    private double token;
    private String type;
    /**
     * Content and listener live only in memory and are not saved. After recreation the default
     * formatted text shows and no listener runs.
     */
    private String content;
    private View.OnClickListener mListener;

    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    Unbinder unbinder;

    public GetTokenDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setTxtContent(String content) {
        this.content = content;
    }

    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // Saved state is checked before arguments because onSaveInstanceState writes the same
        // keys. With neither, token stays 0 and type stays null.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString(BUNDLE_TYPE);
            token = savedInstanceState.getDouble(BUNDLE_TOKEN, 0);
        } else if (getArguments() != null) {
            Bundle b = this.getArguments();
            type = b.getString(BUNDLE_TYPE);
            token = b.getDouble(BUNDLE_TOKEN, 0);
        }

        View v = inflater.inflate(R.layout.mfun_dialog_gettoken, container, false);
        unbinder = ButterKnife.bind(this, v);
        if (!TextUtils.isEmpty(content)) txtContent.setText(content);
        else
            txtContent.setText(getString(R.string.mfun_gettoken_content, "" + token));
        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putDouble(BUNDLE_TOKEN, token);
        outState.putString(BUNDLE_TYPE, type);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick(R.id.txt_ok)
    public void onViewClicked(View v) {
        // State loss is allowed so that a click arriving after state has been saved does not
        // throw. The listener receives the OK view.
        dismissAllowingStateLoss();
        if (mListener != null)
            mListener.onClick(v);
    }
}
