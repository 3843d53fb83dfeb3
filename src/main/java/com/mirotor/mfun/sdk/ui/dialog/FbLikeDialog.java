/*
 * Shows a prompt over a transparent window background. Cancel only closes it. Confirm closes it,
 * opens a social profile and asks the wallet presenter to run the Facebook-like task. Each profile
 * opener tries an app-targeted intent first and falls back to a web address, catching the
 * exceptions on the way.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.quadara.mfun.proto.config.Task;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;

public class FbLikeDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = inflater.inflate(R.layout.mfun_dialog_fb_like, container, false);
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });

        root.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            // Dismiss runs first, so the prompt is gone before the external screen opens. Failures
            // inside the opener are caught, so the task below runs whether or not a profile
            // opened.
            followUsOnInstagram();
            WalletPresenter.getInstance().excuteTask(Task.TaskType.TYPE_LIKE_FB);
        });

        return root;
    }

    public void followUsOnFacebook() {
        try {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + "100000000000000"));
            startActivity(facebookIntent);
            return;
        } catch (Exception e) {
        }

        try {
            WebActivity.startWeb(getActivity(), "https://www.facebook.com/" + "examplebrand/");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void followUsOnInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/" + "example_brand");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package makes startActivity throw when that app is absent, which sends
        // control to the browser fallback.
        i.setPackage("com.instagram.android");

        try {
            startActivity(i);
        } catch (Exception e) {
            // Instagram app not available, open the profile in a browser instead
            try {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + "example_brand"));
                startActivity(i);

            } catch (Exception ex) {

            }

        }

    }
}
