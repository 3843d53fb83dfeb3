/*
 * Shows a bottom sheet built from the mfun_dialog_share_view layout and wires its two buttons. The
 * Facebook button passes the url and content to the shared SocailShareManager instance, along with
 * the caller's CallbackManager, so the Facebook SDK can route the share result back. Both buttons
 * close the sheet when tapped.
 */
package com.mirotor.mfun.sdk.ui.share;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.CallbackManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirotor.mfun.sdk.R;

public class ShareDialog {
    /**
     * title is not read here. The callbackManager must stay alive until the share finishes,
     * because the SDK reports results through it.
     */
    public static void showBottomDialog(CallbackManager callbackManager,Activity activity, String title, String url,String content) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.ActionDialogStyle);

        View view = LayoutInflater.from(activity).inflate(R.layout.mfun_dialog_share_view, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(dialogInterface -> {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        });
        view.findViewById(R.id.faceBookShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocailShareManager.getInstance().facebookShare(callbackManager,activity,url,content);
                // The sheet is dismissed right after the SDK dialog is launched, so only the share
                // dialog stays on screen.
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.telegramShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


    }
}
