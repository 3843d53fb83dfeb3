/*
 * Binds QrcodeActivity's back button, QR image, save button and overlay from a root view. It sends
 * back and save clicks through debounced listeners to target.Onclick, which tells the views apart
 * by comparing them with the fields set here. unbind clears the fields and detaches both
 * listeners, and a second call throws.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
    private QrcodeActivity target;

    private View view2131427374;
    private View view2131427371;

    public QrcodeActivity_ViewBinding(QrcodeActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'Onclick'");
        // The field is assigned before the listener is attached, so Onclick's reference comparison
        // finds it on the first tap.
        target.back = Utils.castView(view, R.id.btn_back, "field 'back'", ImageView.class);
        view2131427374 = view;
        // A debounced listener drops a rapid repeat tap, so the save runs once per press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // Required: a layout without img_qr or with a non-ImageView there throws during binding.
        target.qrImage = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'qrImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'saveImage' and method 'Onclick'");
        target.saveImage = Utils.castView(view, R.id.bt_save, "field 'saveImage'", TextView.class);
        view2131427371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // The overlay is bound without a listener, so this screen's overlay never calls Onclick.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    }

    @Override
    public void unbind() {
        QrcodeActivity target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.qrImage = null;
        target.saveImage = null;
        target.viewBg = null;

        view2131427374.setOnClickListener(null);
        view2131427374 = null;
        view2131427371.setOnClickListener(null);
        view2131427371 = null;
    }
}
